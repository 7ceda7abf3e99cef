/*
 * Shows the zombie scene, which changes with the player's progress. Before the second key is
 * taken, the zombie sleeps and the scene only links on to the far view. After that, the zombie
 * wakes once, then loops a threatening animation behind a blood overlay until the player uses the
 * AK-47 on it. The shot records the zombie as dead and leaves a dead-body scene whose tap opens
 * the next level.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.animgun.SingleAnimationGun;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.util.Data;

public class BaggageZombie extends AbstractGameLocation {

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

	/**
	 * Duration passed to both zombie animations, for the one-shot wake-up and for the looping
	 * threat.
	 */
	private final float ANIMATION_TIME_ZOMBIE = 0.4f;

	private EasyAnimationTextureRegion animationZombie;
	private EasyAnimationTextureRegion animationZombieWakeUp;

	private SpriteBloodScreen spriteBloodScreen;

	/**
	 * Removes every touch area, including the gun target, before installing the single full-screen
	 * tap.
	 */
	private void loadDead() {
		getBackgroundLayer().setBackground("scenes/baggage/zombie_dead.jpg");

		clearTouchAreas();

		createTouch(0, 0, 800, 480, new IRunnableTouch() {

			@Override
			public boolean onTouch() {
				// Any tap on the dead scene calls onLevelOpen with 1.
				onLevelOpen(1);
				return true;
			}
		});
	}

	/**
	 * Timings and recoil value passed to the gun animation helper when the shot starts.
	 */
	static final float ANIMATION_FIRE_TIME = 0.01f;
	static final float ANIMATION_REVOLVER_TIME = 0.8f;
	static final float GUN_RETURN = 15f;
	static final float PAUSE_GUN_TIME = 0.8f;

	private EasyTexture tGun;
	private EasyAnimationTextureRegion animationFire;
	private EasySpriteBatch spGun;
	private SingleAnimationGun singleAnimationGun;

	/**
	 * Builds the gun helper and a 400x480 target over the zombie that accepts only the "ak47"
	 * item; the gun sprite and fire frames are loaded only when that item is used.
	 */
	private void loadZombieAttack() {
		singleAnimationGun = new SingleAnimationGun() {

			@Override
			protected void onAnimationGunUpEnd() {
				super.onAnimationGunUpEnd();
			}

			@Override
			protected void onAnimationGunFire() {
				super.onAnimationGunFire();
				getBackgroundLayer().setBackground("scenes/baggage/things/zombie_shoot.jpg");
			}

			// When the fire animation ends, the death is saved first; the scene swap, hiding the
			// zombie, giving up the AK-47 and removing the overlay all run together on the update
			// thread.
			@Override
			protected void onAnimationGunFireEnd() {
				getDB().setEvent("|baggage|-zombie_dead");
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						loadDead();
						animationZombie.hide();
						locationManager.onThrownItem("ak47");
						spriteBloodScreen.detachSelf();
					}
				});
				super.onAnimationGunFireEnd();
			}
		};
		attachChild(singleAnimationGun);

		createTouchHandItem(200, 0, 400, 480, "ak47", false, new IRunnableTouch() {

			@Override
			public boolean onTouch() {
				tGun = new EasyTexture("scenes/baggage/things/zombie_ak47.png", 512, 256);
				tGun.load();
				spGun = new EasySpriteBatch(tGun.getTextureRegion().getTexture(), 1);
				// The gun is drawn at x 365 with its y set to the camera height, the bottom edge
				// of the screen.
				spGun.easyDraw(tGun.getTextureRegion(), 365, Data.CAMERA.CAMERA_HEIGHT);
				spGun.submit();
				// The seven muzzle-flash frames each carry their own size and offset, so they are
				// centred at different points around the barrel.
				animationFire = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo(
						"common/animation_fire/0.png", 64, 64, 472, 249),

				new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 457, 232),

				new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 465, 236),

				new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 446, 219),

				new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 426, 204),

				new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 405, 115),

				new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 447, 229));

				animationFire.load();
				singleAnimationGun.setSpriteGun1(spGun);
				singleAnimationGun.setAnimationFire1(animationFire);
				// Times are passed in the order revolver, fire, pause, using the constants above.
				singleAnimationGun.setTimes(ANIMATION_REVOLVER_TIME, ANIMATION_FIRE_TIME, PAUSE_GUN_TIME);
				singleAnimationGun.startAnimationGun();
				singleAnimationGun.setGunReturnCoord(GUN_RETURN);
				MainStateAudio.getSoundPacker().play("ak47.mp3");
				return true;
			}
		});

	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/baggage/zombie_sleep.jpg");
		// The wake-up and attack stages begin only after the second key has been taken.
		if (!getDB().isEvent("|baggage|-get_key_2")) {
			registerTouchArea(locationManager.createTouchLocation("baggage_far_zombie", 200, 0, 400, 480));
		} else {
			if (!getDB().isEvent("|baggage|-zombie_dead")) {
				getBackgroundLayer().setBackground("scenes/baggage/things/zombie_shoot.jpg");
				getBackgroundLayer().setBackground("scenes/baggage/zombie_sleep.jpg");
				// Frames 4 and 5 form the looping threat; every start of that animation also
				// attaches a new blood overlay.
				animationZombie = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo(
						"scenes/baggage/anim_zombie/4.jpg", 512, 512, 0, 0),

				new EasyAnimationMain.TextureInfo("scenes/baggage/anim_zombie/5.jpg", 512, 512, 0, 0)) {

					@Override
					public void startAnimation(float duration, boolean autoReset, boolean reverse, int startFrame,
							Runnable onAutoPause) {
						attachChild(spriteBloodScreen = new SpriteBloodScreen());
						super.startAnimation(duration, autoReset, reverse, startFrame, onAutoPause);
					}
				};
				animationZombie.load();
				animationZombie.setPosition(235, 0);
				if (!getDB().isEvent("|baggage|-zombie_wake_up_last")) {
					// The one-time flag is set before the wake-up plays, so leaving during it
					// skips straight to the loop on the next visit.
					getDB().setEvent("|baggage|-zombie_wake_up_last");
					animationZombieWakeUp = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo(
							"scenes/baggage/anim_zombie/0.jpg", 512, 512, 0, 0),

					new EasyAnimationMain.TextureInfo("scenes/baggage/anim_zombie/1.jpg", 512, 512, 0, 0),

					new EasyAnimationMain.TextureInfo("scenes/baggage/anim_zombie/2.jpg", 512, 512, 0, 0),

					new EasyAnimationMain.TextureInfo("scenes/baggage/anim_zombie/3.jpg", 512, 512, 0, 0)) {

						@Override
						protected void onAnimationEnd() {
							animationZombie.show();
							animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
							loadZombieAttack();
							super.onAnimationEnd();
						}
					};
					animationZombieWakeUp.load();
					animationZombieWakeUp.show();
					animationZombieWakeUp.setLoadProtect(true);
					animationZombieWakeUp.setPosition(235, 0);
					attachChild(animationZombieWakeUp);
					attachChild(animationZombie);
					animationZombieWakeUp.startAnimation(ANIMATION_TIME_ZOMBIE, false, false);
				} else {
					// On later visits the wake-up is skipped, and the loop and gun target are set
					// up right away.
					animationZombie.show();
					animationZombie.setLoadProtect(true);
					animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
					attachChild(animationZombie);
					loadZombieAttack();
				}
			} else {
				loadDead();
			}
		}
	}

	@Override
	protected void onUnloadLevel() {
		// Removes the overlay only if it exists and is still attached, since the shot may already
		// have detached it.
		if (spriteBloodScreen != null && spriteBloodScreen.hasParent()) {
			spriteBloodScreen.detachSelf();
		}
	}

}
