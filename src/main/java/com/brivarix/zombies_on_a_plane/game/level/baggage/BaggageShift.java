/*
 * Shows a service panel held shut by four screws, which the player removes one at a time while
 * holding the screwdriver. Each tap records the screw as removed in the save database and runs a
 * spin-then-fade animation on that screw. When the last screw has faded out, a large touch area
 * appears, and tapping it opens the panel and reveals a slot for the fuse. Progress lives entirely
 * in the database events, so reloading the scene rebuilds whatever stage was reached.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class BaggageShift extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_switch");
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

	/**
	 * One rotation modifier and one alpha modifier are shared by all four screws; each tap resets
	 * them and registers them on the tapped sprite, so only one screw can be animating at a time.
	 */
	private AlphaModifier alphaModifier;
	private RotationModifier rotationModifier;

	private Sprite screw1;
	private Sprite screw2;
	private Sprite screw3;
	private Sprite screw4;

	/**
	 * Set when the spin starts and cleared when the fade ends; screw taps are ignored while it is
	 * true, so the shared modifiers are never running on two screws at once.
	 */
	private boolean isAnimate;

	/**
	 * The screwdriver is given up only when all eight screw events are set: the four panel screws
	 * handled here plus four screws tracked under other event names.
	 */
	private void checkRemoveScrewdriver() {
		if (getDB().isEvent("|baggage|-shift_del_screw_1") && getDB().isEvent("|baggage|-shift_del_screw_2")
				&& getDB().isEvent("|baggage|-shift_del_screw_3") && getDB().isEvent("|baggage|-shift_del_screw_4")
				&& getDB().isEvent("|baggage|-del_screw_1") && getDB().isEvent("|baggage|-del_screw_2")
				&& getDB().isEvent("|baggage|-del_screw_3") && getDB().isEvent("|baggage|-del_screw_4")) {
			locationManager.onThrownItem("screwdriver");
		}
	}

	/**
	 * If the fuse is not yet placed, a 90x90 area accepts the "fuse" item and draws the fuse image
	 * at the same position as the already-placed case, so both paths look identical.
	 */
	private void loadOpen() {
		getBackgroundLayer().setBackground("scenes/baggage/shift_open.jpg");
		if (!getDB().isEvent("|baggage|-set_fuse")) {
			createTouchHandItem(157, 219, 90, 90, "fuse", true, new IRunnableTouch() {

				@Override
				public boolean onTouch() {
					attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/shift_fuse.png", 128, 128), 157, 219));
					getDB().setEvent("|baggage|-set_fuse");
					MainStateAudio.getSoundPacker().play("light.mp3");
					return true;
				}
			});
		} else {
			attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/shift_fuse.png", 128, 128), 157, 219));
		}
	}

	/**
	 * The detach is posted to the update thread rather than done inside the modifier callback that
	 * calls this method.
	 */
	private void detachEntityOnThread(final IEntity en) {
		ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				en.detachSelf();
			}
		});
	}

	/**
	 * Runs both on load and after each screw fades, and does nothing until all four panel screw
	 * events are set; the touch area is then registered on the update thread.
	 */
	private void checkScrewClear() {
		if (getDB().isEvent("|baggage|-shift_del_screw_1") && getDB().isEvent("|baggage|-shift_del_screw_2")
				&& getDB().isEvent("|baggage|-shift_del_screw_3") && getDB().isEvent("|baggage|-shift_del_screw_4")) {
			ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					// The 600x300 area at the origin opens the panel and then removes itself, so
					// the open sequence runs only once.
					registerTouchArea(new EasyTouchShape(0, 0, 600, 300) {

						@Override
						protected void onButtonPress() {
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-shift_open");
							checkRemoveScrewdriver();
							loadOpen();
							super.onButtonPress();
						}

					});
				}
			});
		}
	}

	@Override
	protected void onLoadLevel() {
		// Once the panel is open, the screws and modifiers are not built at all.
		if (getDB().isEvent("|baggage|-shift_open")) {
			loadOpen();
		} else {
			getBackgroundLayer().setBackground("scenes/baggage/shift.jpg");
			checkScrewClear();
			// Spins 0 to -1080 degrees, three full turns, over one second, then chains the fade
			// onto the same sprite.
			rotationModifier = new RotationModifier(1f, 0.0f, -1080f, EaseCubicInOut.getInstance()) {

				@Override
				protected void onModifierStarted(IEntity pItem) {
					isAnimate = true;
					super.onModifierStarted(pItem);
				}

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// The shared fade must be reset before reuse; otherwise, after the first
					// screw, it would already be finished and would not run again.
					alphaModifier.reset();
					pItem.registerEntityModifier(alphaModifier);
				}
			};
			// Fades from opaque to invisible over half a second; on finish it unlocks taps,
			// removes the sprite and checks whether all screws are gone.
			alphaModifier = new AlphaModifier(0.5f, 1.0f, 0.0f, EaseCubicInOut.getInstance()) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					isAnimate = false;
					detachEntityOnThread(pItem);
					checkScrewClear();
					super.onModifierFinished(pItem);
				}
			};
			// Each screw is created only if its event is unset; one that was already removed in an
			// earlier visit stays absent.
			if (!getDB().isEvent("|baggage|-shift_del_screw_1")) {
				EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw1 = new Sprite(114, 82, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(95, 62, 60, 60) {

					@Override
					protected void onButtonPress() {
						// Taps without the screwdriver selected, or during another screw's
						// animation, leave the touch area registered so the screw can be tried
						// again.
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw1.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							// The event is recorded at tap time, before the animation ends, so
							// leaving mid-animation still counts the screw as removed.
							getDB().setEvent("|baggage|-shift_del_screw_1");
						}
						super.onButtonPress();
					}

				});
			}
			// The second, third and fourth screws repeat the first screw's pattern, differing only
			// in sprite position, touch rectangle and event name.
			if (!getDB().isEvent("|baggage|-shift_del_screw_2")) {
				EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw2 = new Sprite(584, 82, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(564, 62, 60, 60) {

					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw2.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-shift_del_screw_2");
						}
						super.onButtonPress();
					}

				});
			}
			if (!getDB().isEvent("|baggage|-shift_del_screw_3")) {
				EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw3 = new Sprite(123, 409, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(100, 389, 60, 60) {

					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw3.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-shift_del_screw_3");
						}
						super.onButtonPress();
					}

				});
			}
			if (!getDB().isEvent("|baggage|-shift_del_screw_4")) {
				EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw4 = new Sprite(581, 399, et.getTextureRegion()));
				registerTouchArea(new EasyTouchShape(561, 379, 60, 60) {

					@Override
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver") && !isAnimate) {
							rotationModifier.reset();
							screw4.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|baggage|-shift_del_screw_4");
						}
						super.onButtonPress();
					}

				});
			}
		}
	}

	@Override
	protected void onUnloadLevel() {
	}

}
