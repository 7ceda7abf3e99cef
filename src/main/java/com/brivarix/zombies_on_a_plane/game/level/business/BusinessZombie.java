/*
 * Zombie scene reached from "room": it sets the zombie background and passes the axe image to
 * createThing with the event key "|business|-zombie_get_axe" and the item name "axe". Only the
 * back button is enabled, and onUnloadLevel releases nothing here.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessZombie extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("room");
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
		getBackgroundLayer().setBackground("scenes/business/zombie.jpg");
		// The axe image uses a 512x512 texture placed at (170, 59).
		createThing(new EasyImg(new EasyTexture("scenes/business/things/zombie_axe.png", 512, 512), 170, 59), "|business|-zombie_get_axe", "axe");

	}

	@Override
	protected void onUnloadLevel() {

	}

}
