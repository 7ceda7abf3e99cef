/*
 * Shows the switch wall, dark until the player flips the light switch and lit afterwards. Turning
 * on the light sets a database event and swaps the scene to its lit form, which links to the plate
 * and shift scenes.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageSwitch extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// The back target follows the light state, returning to the lit or the dark room.
		if (ZombieActivity.database.isEvent("|baggage|-light_on")) {
			locationManager.onChangeLocation("baggage_room");
		} else {
			locationManager.onChangeLocation("baggage_dark");
		}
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

	private void loadLight() {
		getBackgroundLayer().setBackground("scenes/baggage/switch.jpg");
		if (getDB().isEvent("|baggage|-shift_open")) {
			attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/switch_shift_open.png", 256, 512), 387, 86));
		}
		// These links are only registered in the lit state, so the plate and the shift cannot be
		// reached in the dark.
		registerTouchArea(locationManager.createTouchLocation("baggage_plate", 665, 70, 100, 200));
		registerTouchArea(locationManager.createTouchLocation("baggage_shift", 380, 90, 240, 240));
	}

	@Override
	protected void onLoadLevel() {
		if (ZombieActivity.database.isEvent("|baggage|-light_on")) {
			loadLight();
		} else {
			getBackgroundLayer().setBackground("scenes/baggage/switch_dark.jpg");
			// The switch is a 160x180 area; tapping it stores the light event, rebuilds the scene
			// as lit and plays the sound.
			createTouch(210, 140, 160, 180, new IRunnableTouch() {

				@Override
				public boolean onTouch() {
					ZombieActivity.database.setEvent("|baggage|-light_on");
					loadLight();
					MainStateAudio.getSoundPacker().play("light.mp3");
					return true;
				}
			});
		}
	}

	@Override
	public void onUnloadLevel() {
	}

}
