/*
 * Window scene reached from "sitting": it sets the window background and hands the patch image to
 * createThing with the event key "|business|-get_patch" and the item name "patch". Only the back
 * button is enabled, and onUnloadLevel releases nothing here.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessWindow extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("sitting");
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
		getBackgroundLayer().setBackground("scenes/business/window.jpg");
		// The image is placed at (524, 11) on a 128x256 texture, and createThing receives the
		// event and item names that go with it.
		createThing(new EasyImg(new EasyTexture("scenes/business/things/window_patch.png", 128, 256), 524, 11), "|business|-get_patch", "patch");
	}

	@Override
	protected void onUnloadLevel() {

	}

}
