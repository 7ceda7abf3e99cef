/*
 * Runs the darkened business room, where a zombie hidden in the dark is lit with the matches item
 * and then killed with the screwdriver item. onLoadLevel reads "|business|-dark_zombie_dead":
 * without it, it shows the dark figure and a matches touch that calls loadZombieLight; with it,
 * only the arm and the switch spot are set up. loadZombieLight attaches the blood screen, plays
 * the lit zombie, raises the arm and arms a screwdriver touch, whose handler records the kill and
 * runs loadZombieDead. That death animation ends by removing itself and the blood screen on the
 * update thread and registering the switch spot, the same end state a reload reaches.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.modifier.ease.EaseSineIn;

public class BusinessRoomDark extends AbstractGameLocation {

	private EasyAnimationTextureRegion animationFire;
	private Sprite spArm;
	private SpriteBloodScreen spriteBloodScreen;
	/**
	 * Holds the zombie animations; it is attached before the other sprites, so the zombie draws
	 * beneath the dark figure, the arm and the blood screen that are attached later.
	 */
	private Entity zombieLayer;

	/**
	 * All navigation buttons are disabled; the change handlers do nothing.
	 */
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

	private void loadEmpty() {
		// Registers the "switch" location spot, used once the zombie is dead.
		registerTouchArea(locationManager.createTouchLocation("switch", 200,
				100, 400, 200));
	}

	private void loadZombieDead() {
		// Eight full-screen frames played once, placed at (0, 0) inside the zombie layer.
		final EasyAnimationTextureRegion animationZombie = new EasyAnimationTextureRegion(
				new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/2.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/3.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/4.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/5.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/6.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/7.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/8.jpg", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/9.jpg", 1024, 512, 0,
						0)) {
			@Override
			public void showFrame(int nextFrame) {
				// Frame 7 is the last of the eight, so the weapon sound plays as the death ends;
				// the play call is posted to the update thread instead of made inside the frame
				// callback.
				if (nextFrame == 7) {
					ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							MainStateAudio.getSoundPacker().play(
									"hold_weapon.mp3");
						}
					});
				}
				super.showFrame(nextFrame);
			}

			@Override
			protected void onAnimationEnd() {
				// Captured because inside the Runnable below, this refers to the Runnable and not
				// to the animation.
				final EasyAnimationTextureRegion animation = this;
				// Unloading, detaching and touch registration are deferred to the update thread so
				// the animation is not removed while its own callback is still running;
				// spriteBloodScreen is set here because the only caller runs from a touch made in
				// loadZombieLight, after the overlay was attached.
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						animation.unload();
						animation.detachSelf();
						loadEmpty();
						spriteBloodScreen.detachSelf();
					}
				});
				super.onAnimationEnd();
			}
		};
		animationZombie.setPosition(0, 0);
		animationZombie.load();
		animationZombie.show();
		animationZombie.setLoadProtect(true);
		animationZombie.startAnimation(0.26f, false, false);
		zombieLayer.attachChild(animationZombie);
	}

	private void loadArm() {
		// The arm texture is loaded directly and the sprite is placed at y equal to the camera
		// height, just below the visible area.
		final EasyTexture tArm = new EasyTexture(
				"scenes/business/things/room_dark_arm.png", 512, 512);
		tArm.load();
		spArm = new Sprite(137, Data.CAMERA.CAMERA_HEIGHT,
				tArm.getTextureRegion());
		attachChild(spArm);
		// Slides the arm from the camera height up to y 208 over 0.5 with a sine ease-in; it is
		// registered last, after the flame is attached to the arm.
		MoveYModifier moveModifier = new MoveYModifier(0.5f,
				Data.CAMERA.CAMERA_HEIGHT, 208, EaseSineIn.getInstance());
		animationFire = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo(
				"scenes/business/anim_fire/0.png", 128, 128, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/1.png", 128, 128, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_fire/2.png", 128, 128, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/3.png", 128, 128, 0,
						0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_fire/4.png", 128, 128, 0, 0));
		// As a child of the arm, the flame is positioned relative to it and moves with it.
		animationFire.setPosition(157, 0);
		animationFire.load();
		animationFire.show();
		animationFire.setLoadProtect(true);
		// Started with its second flag true, whereas the zombie animations pass false.
		animationFire.startAnimation(0.18f, true, false);
		spArm.attachChild(animationFire);
		spArm.registerEntityModifier(moveModifier);
	}

	private void loadZombieLight() {
		// Stored in the field that the death animation's end handler and onUnloadLevel detach.
		attachChild(spriteBloodScreen = new SpriteBloodScreen());
		final EasyAnimationTextureRegion animationZombie = new EasyAnimationTextureRegion(
				new EasyAnimationMain.TextureInfo("scenes/business/anim_dark_zombie/dark.png",
						256, 512, 362, 148), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/0.png", 512, 512,
						299, 0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_dark_zombie/1.png", 512, 512,
						354, 122)) {
			@Override
			public void showFrame(int nextFrame) {
				// When frame 2 comes up, the animation is restarted from frame 1 before that frame
				// is shown.
				if (nextFrame == 2)
					startAnimation(0.6f, false, false, 1);
				super.showFrame(nextFrame);
			}

		};
		animationZombie.setPosition(0, 0);
		animationZombie.load();
		animationZombie.show();
		animationZombie.setLoadProtect(true);
		animationZombie.startAnimation(0.6f, false, false);
		zombieLayer.attachChild(animationZombie);
		// The arm rises when the zombie is lit; on the reload path onLoadLevel calls loadArm by
		// itself.
		loadArm();
		// Covers the same area as the matches touch; the handler saves the kill first, so a reload
		// goes straight to the arm and the switch spot.
		createTouchHandItem(100, 0, 600, 480, "screwdriver", true,
				new IRunnableTouch() {

					@Override
					public boolean onTouch() {
						getDB().setEvent("|business|-dark_zombie_dead");
						animationZombie.unload();
						animationZombie.detachSelf();
						loadZombieDead();
						return true;
					}
				});
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground(
				"scenes/business/room_dark.jpg");
		if (!getDB().isEvent("|business|-dark_zombie_dead")) {
			// The zombie layer is created only on this path; the reload path never uses it.
			zombieLayer = new Entity();
			attachChild(zombieLayer);
			final EasyImg spZombieDark = new EasyImg(new EasyTexture(
					"scenes/business/things/room_dark_zombie.png", 256, 512),
					363, 156);
			attachChild(spZombieDark);
			// Using the matches lights the zombie: loadZombieLight adds the lit animation and the
			// dark figure is removed.
			createTouchHandItem(100, 0, 600, 480, "matches", true,
					new IRunnableTouch() {

						@Override
						public boolean onTouch() {
							loadZombieLight();
							spZombieDark.detachSelf();
							return true;
						}
					});
		} else {
			// Reload after the kill shows no zombie, just the arm with its flame and the switch
			// spot.
			loadArm();
			loadEmpty();
		}
	}

	@Override
	protected void onUnloadLevel() {
		// Null when the zombie was not lit during this visit; skipped once the death animation has
		// already removed it.
		if (spriteBloodScreen != null && spriteBloodScreen.hasParent())
			spriteBloodScreen.detachSelf();
	}

}
