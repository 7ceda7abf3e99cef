/*
 * Runs the safe close-up. While the safe is closed, touching its door opens a code panel. Entering
 * the right code records "|baggage|-open_safe", and closing the panel then swaps to the open safe.
 * The open safe holds the card and the screwdriver. While the panel is visible, scene touches go
 * to the panel instead of the location.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

public class BaggageSafe extends AbstractGameLocation {

	/**
	 * Only created while the safe is closed; it stays null when the safe was already open at load,
	 * which is why onUnloadLevel and onSceneTouchEvent check for null.
	 */
	private CodePanelSafe panel;
	
	@Override
	protected void onLoadLevel() {
		if (!getDB().isEvent("|baggage|-open_safe")) {
			getBackgroundLayer().setBackground("scenes/baggage/safe.jpg");
			// Kept in a final local so the panel's onExit can unregister this door area once the
			// safe opens.
			final EasyTouchShape touch = createTouch(408, 108, 205, 310,
					new IRunnableTouch() {
						@Override
						public boolean onTouch() {
							// Shows the panel only while the safe is still closed; once the event
							// is set, the touch just returns true.
							if (!getDB().isEvent("|baggage|-open_safe")) {
								panel.show();
								return false;
							}
							return true;
						}
					});
			if (!getDB().isEvent("|baggage|-open_safe")) {
				// The anonymous subclass ties the panel's callbacks to this location's event store
				// and view.
				panel = new CodePanelSafe() {
					@Override
					protected void onEnterRightCode() {
						// The event is set before the base handling runs; onExit later checks this
						// same event to decide whether to show the open safe.
						BaggageSafe.this.getDB().setEvent("|baggage|-open_safe");
						super.onEnterRightCode();
					}

					@Override
					protected void onExit() {
						// If the code was right, the door area is removed and the contents are
						// drawn. Otherwise the panel only hides, and the door stays touchable for
						// another try.
						if (BaggageSafe.this.getDB().isEvent("|baggage|-open_safe")) {
							BaggageSafe.this.unregisterTouchArea(touch);
							loadOpen();
						}
						hide();
						super.onExit();
					}
				};
				panel.load();
				attachChild(panel);
			}
		} else {
			loadOpen();
		}

	}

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
	protected void onUnloadLevel() {
		// panel is null whenever the safe was open at load, so there is nothing to unload then.
		if (panel != null)
			panel.unload();
	}

	@Override
	public void changeLocationLeftButton() {

	}

	private void loadOpen() {
		getBackgroundLayer().setBackground("scenes/baggage/safe_open.jpg");
		// The screwdriver placed here is the item that BaggageShaft checks with
		// isNowItem("screwdriver").
		createThing(new EasyImg(new EasyTexture(
				"scenes/baggage/things/safe_card.png", 128, 32), 456, 159),
				"|baggage|-get_card", "card");
		createThing(new EasyImg(new EasyTexture(
				"scenes/baggage/things/safe_screwdriver.png", 128, 128), 454,
				270), "|baggage|-get_screwdriver", "screwdriver");
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// While the panel is shown, every scene touch goes to it, so the location's own areas
		// cannot react beneath it. Otherwise touches go through the normal location handling.
		return panel == null || !panel.isShow() ? super
				.onSceneTouchEvent(pSceneTouchEvent) : panel
				.onSceneTouchEvent(pSceneTouchEvent);
	}
}
