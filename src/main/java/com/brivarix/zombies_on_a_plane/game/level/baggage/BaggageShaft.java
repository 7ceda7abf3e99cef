/*
 * Runs the ventilation-shaft close-up, whose cover is held by four screws. Each screw has its own
 * persisted event. A screw can be removed only while the screwdriver is the current item and no
 * other screw is animating. Removing a screw plays one shared rotate animation, then one shared
 * fade, then detaches the sprite. After each fade, and on load, checkScrewClear tests whether all
 * four are gone. If so, it adds a full-width touch area that opens the shaft, may discard the
 * screwdriver, and shows the fuse.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class BaggageShaft extends AbstractGameLocation {

	/**
	 * Both modifiers are single instances shared by all four screws; they are reset before each
	 * use, and only one screw can animate at a time.
	 */
	private RotationModifier rotationModifier;
	private AlphaModifier alphaModifier;
	private Sprite screw1, screw2, screw3, screw4;
	/**
	 * Set when the rotation starts and cleared when the fade ends, so it covers the whole removal
	 * animation and blocks other screw presses meanwhile.
	 */
	private boolean isAnimate;
	
	@Override
	protected void onLoadLevel() {
		if (getDB().isEvent("|baggage|-shaft_open")) {
			loadOpen();
		} else {
			getBackgroundLayer().setBackground("scenes/baggage/shaft.jpg");
			// Called on load as well, so if all four screws were removed earlier but the cover was
			// never opened, the opening area is offered right away.
			checkScrewClear();
			// Spins the screw from 0 to -1080 degrees, which is three full turns, over one second.
			rotationModifier = new RotationModifier(1.0f, 0, -1080,
					EaseCubicInOut.getInstance()) {
				@Override
				protected void onModifierStarted(IEntity pItem) {
					isAnimate = true;
					super.onModifierStarted(pItem);
				}

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// Chains the fade onto the same entity that just finished rotating; the reset
					// is needed because the shared fade may already have run on an earlier screw.
					alphaModifier.reset();
					pItem.registerEntityModifier(alphaModifier);
				}
			};
			// Fades from opaque to transparent in half a second; its finish is the end of one
			// screw's removal.
			alphaModifier = new AlphaModifier(0.5f, 1, 0,
					EaseCubicInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					isAnimate = false;
					// The detach is queued to run on the engine update thread rather than inside
					// the modifier's callback.
					detachEntityOnThread(pItem);
					checkScrewClear();
					super.onModifierFinished(pItem);
				}
			};
			// The four screw blocks are the same except for their positions and event keys. Each
			// attaches a screw sprite and a 60-unit touch square around it, but only if that screw
			// was not removed earlier.
			if (!getDB().isEvent("|baggage|-del_screw_1")) {
				EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				// The texture is loaded before getTextureRegion is read for the sprite.
				et.load();
				attachChild(screw1 = new Sprite(86, 33, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(60, 10, 60, 60) {
					@Override
					protected void onButtonPress() {
						// Both conditions must hold, so a press with another item, or during
						// another screw's animation, does nothing here except the base press.
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw1.registerEntityModifier(rotationModifier);
							// The touch area removes itself so the screw cannot be pressed again.
							// The event is recorded when the animation starts, so leaving mid-spin
							// still counts the screw as removed.
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-del_screw_1");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|baggage|-del_screw_2")) {
				EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw2 = new Sprite(548, 39, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(525, 15, 60, 60) {
					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw2.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-del_screw_2");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|baggage|-del_screw_3")) {
				EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw3 = new Sprite(88, 283, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(60, 253, 60, 60) {
					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw3.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-del_screw_3");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|baggage|-del_screw_4")) {
				EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw4 = new Sprite(548, 277, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(530, 260, 60, 60) {
					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw4.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-del_screw_4");
						}
						super.onButtonPress();
					}
				});
			}
		}
	}

	private void detachEntityOnThread(final IEntity en) {
		ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				en.detachSelf();
			}
		});
	}

	/**
	 * Only acts when all four screw events are set. The area is registered through the update
	 * thread, like the detach above. It spans 600 by 300 from the origin, so any touch on the
	 * cover opens it.
	 */
	private void checkScrewClear() {
		if (getDB().isEvent("|baggage|-del_screw_1") && getDB().isEvent("|baggage|-del_screw_2") && getDB().isEvent("|baggage|-del_screw_3") && getDB().isEvent("|baggage|-del_screw_4")) {
			ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					registerTouchArea(new EasyTouchShape(0, 0, 600, 300) {
						@Override
						protected void onButtonPress() {
							// Unregisters itself first, so this opening area fires only once.
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-shaft_open");
							checkRemoveScrewdriver();
							loadOpen();
							super.onButtonPress();
						}
					});
				}
			});
		}
	}

	/**
	 * The screwdriver is thrown away only when all eight screws are out: the four shift_del_screw
	 * events plus this shaft's four. If any shift screw remains, the item is kept.
	 */
	private void checkRemoveScrewdriver() {
		if (getDB().isEvent("|baggage|-shift_del_screw_1") &&
				getDB().isEvent("|baggage|-shift_del_screw_2") &&
				getDB().isEvent("|baggage|-shift_del_screw_3") &&
				getDB().isEvent("|baggage|-shift_del_screw_4") && 
				getDB().isEvent("|baggage|-del_screw_1") && 
				getDB().isEvent("|baggage|-del_screw_2") && 
				getDB().isEvent("|baggage|-del_screw_3") && 
				getDB().isEvent("|baggage|-del_screw_4") ) {
			locationManager.onThrownItem("screwdriver");
		}
	}
	
	/**
	 * Back returns to the baggage room, which shows the room_shaft overlay once
	 * "|baggage|-shaft_open" is set.
	 */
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
	}

	@Override
	public void changeLocationLeftButton() {

	}

	private void loadOpen() {
		getBackgroundLayer().setBackground("scenes/baggage/shaft_open.jpg");

		// Pairs the fuse image with the "|baggage|-get_fuse" event and the names "fuse" and
		// "fishing_rod". "fishing_rod" is the item BaggageHandbags offers.
		createTouchSwapItems(new EasyImg(new EasyTexture("scenes/baggage/things/shaft_fuse.png", 128, 64), 249, 190), "|baggage|-get_fuse",
				"fuse", "fishing_rod", true);

	}
}
