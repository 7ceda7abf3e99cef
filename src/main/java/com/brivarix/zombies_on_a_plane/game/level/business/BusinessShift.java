/*
 * Runs the shaft-cover scene, where four screws are removed with the screwdriver item and the open
 * cover then offers a patch touch that darkens the level. Each screw's removal is saved as its own
 * "|business|-del_screw_N" event as soon as it is tapped. One shared rotation modifier, chained to
 * one shared alpha fade, animates whichever screw was tapped, and the isAnimate flag blocks
 * further taps until the fade ends. After each fade checkScrewClear tests all four events and,
 * once all are set, registers the touch that records "|business|-shift_open" and calls loadOpen.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class BusinessShift extends AbstractGameLocation {

	private Sprite screw1;
	private Sprite screw2;
	private Sprite screw3;
	private Sprite screw4;
	/**
	 * Shared by all four screws and reset before each use, which is why only one screw may animate
	 * at a time.
	 */
	private RotationModifier rotationModifier;
	/**
	 * True from the start of the rotation until the fade ends; screw taps are ignored while it is
	 * set.
	 */
	private boolean isAnimate;
	private AlphaModifier alphaModifier;

	/**
	 * Before "|business|-level_dark" is set, back leads to the buffet; afterwards it leads to the
	 * dark room.
	 */
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		if (!getDB().isEvent("|business|-level_dark"))
			locationManager.onChangeLocation("buffet");
		else
			locationManager.onChangeLocation("room_dark");
	}

	/**
	 * Side buttons are disabled in this scene.
	 */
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

	private void loadDark() {
		getBackgroundLayer().setBackground(
				"scenes/business/shift_dark.jpg");
	}

	private void loadOpen() {
		// Only the dark background is shown while the level is dark and not yet relit; for example
		// with level_dark set and level_light unset, this branch runs, while in the other three
		// combinations the open cover and the patch touch appear.
		if (getDB().isEvent("|business|-level_dark")
				&& !getDB().isEvent("|business|-level_light"))
			loadDark();
		else {
			getBackgroundLayer().setBackground(
					"scenes/business/shift_open.jpg");
			// Applying the patch records level_dark, which also sends the back button to the dark
			// room, then darkens the scene and plays the light sound.
			createTouchHandItem(100, 0, 600, 480, "patch", true,
					new IRunnableTouch() {
						@Override
						public boolean onTouch() {
							getDB().setEvent("|business|-level_dark");
							loadDark();
							MainStateAudio.getSoundPacker().play("light.mp3");
							return true;
						}
					});
		}
	}

	private void detachEntityOnThread(final IEntity en) {
		// Posts the detach to the update thread, since this is called from a modifier's finish
		// callback.
		ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				en.detachSelf();
			}
		});
	}

	private void checkScrewClear() {
		// Reads the saved events, not the sprites, so a reload with all four screws removed but
		// the cover still shut offers the open touch again.
		if (getDB().isEvent("|business|-del_screw_1")
				&& getDB().isEvent("|business|-del_screw_2")
				&& getDB().isEvent("|business|-del_screw_3")
				&& getDB().isEvent("|business|-del_screw_4")) {
			// Registration is posted to the update thread because this also runs from the fade's
			// finish callback.
			ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// The open touch unregisters itself, so the cover opens only once.
					registerTouchArea(new EasyTouchShape(0f, 0f, 600f, 300f) {
						protected void onButtonPress() {
							unregisterTouchArea(this);
							getDB().setEvent("|business|-shift_open");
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
		if (!getDB().isEvent("|business|-shift_open")) {
			getBackgroundLayer().setBackground(
					"scenes/business/shift.jpg");
			checkScrewClear();
			// One second of rotation from 0 to -1080 degrees, three full turns, eased in and out.
			rotationModifier = new RotationModifier(1, 0, -1080,
					EaseCubicInOut.getInstance()) {
				protected void onModifierStarted(IEntity pItem) {
					isAnimate = true;
					super.onModifierStarted(pItem);
				}

				// Chains the fade onto the same screw once the spin is done.
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					alphaModifier.reset();
					pItem.registerEntityModifier(alphaModifier);
				}
			};
			alphaModifier = new AlphaModifier(0.5f, 1, 0,
					EaseCubicInOut.getInstance()) {
				// Clears the flag, removes the faded screw and checks again whether all four are
				// out.
				protected void onModifierFinished(IEntity pItem) {
					isAnimate = false;
					detachEntityOnThread(pItem);
					checkScrewClear();
					super.onModifierFinished(pItem);
				}
			};
			// Each screw is built only while its event is unset, so screws removed on an earlier
			// visit stay gone.
			if (!getDB().isEvent("|business|-del_screw_1")) {
				final EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw1 = new Sprite(214, 13, et.getTextureRegion()));

				registerTouchArea(new EasyTouchShape(190, 0, 60, 60) {
					protected void onButtonPress() {
						// The tap counts only with the screwdriver selected and no screw
						// animating; the event is saved at once, so a screw still spinning when
						// the level unloads counts as removed on the next load.
						if (locationManager.isNowItem("screwdriver")
								&& !isAnimate) {
							rotationModifier.reset();
							screw1.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|business|-del_screw_1");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|business|-del_screw_2")) {
				final EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw2 = new Sprite(606, 13, et.getTextureRegion()));

				// Same handling as the first screw, for the second screw.
				registerTouchArea(new EasyTouchShape(580, 0, 60, 60) {
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver")
								&& !isAnimate) {
							rotationModifier.reset();
							screw2.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|business|-del_screw_2");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|business|-del_screw_3")) {
				final EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw3 = new Sprite(221, 283, et.getTextureRegion()));

				// Same handling for the third screw.
				registerTouchArea(new EasyTouchShape(200, 253, 60, 60) {
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver")
								&& !isAnimate) {
							rotationModifier.reset();
							screw3.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|business|-del_screw_3");
						}
						super.onButtonPress();
					}
				});
			}
			if (!getDB().isEvent("|business|-del_screw_4")) {
				final EasyTexture et = new EasyTexture(
						"scenes/baggage/things/shaft_screw.png", 32, 16);
				et.load();
				attachChild(screw4 = new Sprite(599, 283, et.getTextureRegion()));

				// Same handling for the fourth screw.
				registerTouchArea(new EasyTouchShape(580, 260, 60, 60) {
					protected void onButtonPress() {
						if (locationManager.isNowItem("screwdriver")
								&& !isAnimate) {
							rotationModifier.reset();
							screw4.registerEntityModifier(rotationModifier);
							unregisterTouchArea(this);
							getDB().setEvent("|business|-del_screw_4");
						}
						super.onButtonPress();
					}
				});
			}
		} else
			loadOpen();
	}

	/**
	 * Nothing is detached when this scene unloads.
	 */
	@Override
	protected void onUnloadLevel() {

	}

}
