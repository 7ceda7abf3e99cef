/*
 * Shows the dark baggage room with all three navigation buttons off, so the one touch region on
 * the left edge (x 0 to 120, y 180 to 350) is the only way out defined here, and it leads to
 * baggage_switch.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageDark extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationBackButton() {
		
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
		getBackgroundLayer().setBackground("scenes/baggage/dark.jpg");
		registerTouchArea(locationManager.createTouchLocation("baggage_switch", 0, 180, 120, 170));
	}

	@Override
	protected void onUnloadLevel() {
		
	}

}
