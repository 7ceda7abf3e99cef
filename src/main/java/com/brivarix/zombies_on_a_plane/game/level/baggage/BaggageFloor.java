/*
 * Shows a close-up of the baggage floor with a knife pickup and a key image. The key image is
 * attached only while |baggage|-get_key_1 is unset, and that flag is read through
 * ZombieActivity.database. key_1 is the item that BaggageBoxes needs to open.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageFloor extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_room");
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
		getBackgroundLayer().setBackground("scenes/baggage/floor.jpg");
		if (!ZombieActivity.database.isEvent("|baggage|-get_key_1")) {
			attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/floor_key.png", 64, 64), 367, 166));
		}
		// The knife is passed to createThing on every load, together with its |baggage|-get_knife
		// event key.
		createThing(new EasyImg(new EasyTexture("scenes/baggage/things/floor_knife.png", 256, 256), 292, 200), "|baggage|-get_knife", "knife");
	}

}
