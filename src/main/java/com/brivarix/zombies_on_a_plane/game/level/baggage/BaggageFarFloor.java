/*
 * Shows a floor panel at the far end of the baggage area, where one touch region first opens the
 * panel and, once it is open, leads to baggage_under_floor. The open state is the
 * |baggage|-open_floor event, so it lasts after the player leaves the location.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageFarFloor extends AbstractGameLocation {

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
	
	private void loadOpen() {
		
	}

	@Override
	protected void onLoadLevel() {
		// The background reflects the flag only at load time; the touch handler keeps the
		// background matched when the flag changes during the visit.
		if (!getDB().isEvent("|baggage|-open_floor")) {
			getBackgroundLayer().setBackground("scenes/baggage/far_floor.jpg");
		} else {
			getBackgroundLayer().setBackground("scenes/baggage/far_floor_open.jpg");
		}
		// First touch opens the floor hatch, later touches go below it
		createTouch(266, 186, 285, 300, new IRunnableTouch() {
			@Override
			public boolean onTouch() {
				// The flag is read when the touch happens, not captured at load, which is why the
				// second touch in the same visit already moves to baggage_under_floor.
				if (!getDB().isEvent("|baggage|-open_floor")) {
					getDB().setEvent("|baggage|-open_floor");
					getBackgroundLayer().setBackground("scenes/baggage/far_floor_open.jpg");
				} else {
					locationManager.onChangeLocation("baggage_under_floor");
				}
				return false;
			}
		});
	}

}
