/*
 * Shows a far view of a zombie, which is reached from baggage_zombie and whose back button returns
 * there. It holds key_2, created with the |baggage|-get_key_2 event key; BaggageBox requires that
 * item to open the box.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageFarZombie extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_zombie");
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
	protected void onUnloadLevel() {
		
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/baggage/far_zombie.jpg");
		createThing(new EasyImg(new EasyTexture("scenes/baggage/things/far_zombie_key.png", 64, 512), 328, 0), "|baggage|-get_key_2", "key_2");
	}

}
