/*
 * Shows the toilet-zombie background with only the back button enabled, which returns to "toilet";
 * it creates no objects or touch areas, so unloading has nothing to release.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessToiletZombie extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("toilet");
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
		getBackgroundLayer().setBackground("scenes/business/toilet_zombie.jpg");

	}

	@Override
	protected void onUnloadLevel() {

	}

}
