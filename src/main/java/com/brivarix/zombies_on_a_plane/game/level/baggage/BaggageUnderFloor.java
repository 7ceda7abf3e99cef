/*
 * Shows the space under the floor, where a key can be reached with the fishing rod; its only exit
 * leads back to the far-floor view.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageUnderFloor extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_far_floor");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {
	}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/baggage/under_floor.jpg");
		// The key image is drawn at 451,265 and tied to the event "|baggage|-get_key_1" and the
		// items "key_1" and "fishing_rod"; the last argument is false.
		createTouchSwapItems(new EasyImg(new EasyTexture("scenes/baggage/things/under_floor_key.png", 64, 64), 451,
				265), "|baggage|-get_key_1", "key_1", "fishing_rod", false);
	}

	@Override
	protected void onUnloadLevel() {
	}

}
