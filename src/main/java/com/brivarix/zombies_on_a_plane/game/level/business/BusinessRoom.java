/*
 * Runs the business-class room scene, where a walking zombie is killed with the axe item and the
 * room then becomes a set of touchable location spots. onLoadLevel picks one of two paths from the
 * saved "|business|-zombie_dead" event. On the live path it builds the walk animation and a touch
 * that starts it, and the walk's last frame arms an axe touch whose handler plays the axe
 * animation and records the event. Both paths reach loadZombieDead, which clears the touch areas
 * and registers the location spots. The blood-screen overlay is attached when the walk starts and
 * removed when the axe animation ends or the level unloads.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessRoom extends AbstractGameLocation {

	private boolean isZombieStand = false;
	private EasyAnimationTextureRegion animationZombieWalk;
	private EasyAnimationTextureRegion animationAxe;
	private EasyImg spZombieDead;
	private SpriteBloodScreen spriteBloodScreen;
	/**
	 * Frame timings passed as the first argument of startAnimation for the walk and the axe
	 * animations.
	 */
	static final float ANIMATION_ZOMBIE_WALK = 0.4f;
	static final float ANIMATION_AXE_TIME = 0.15f;
	static final float GUN_RETURN = 15;
	static final float PAUSE_GUN_TIME = 0.8f;

	static final float ANIMATION_FIRE_TIME = 0.01f;

	/**
	 * All three navigation buttons are disabled in this room, and their change handlers do
	 * nothing.
	 */
	public boolean isBackButtonEnabled() {
		return false;
	}

	public void changeLocationBackButton() {

	}

	public boolean isRightButtonEnabled() {
		return false;
	}

	public void changeLocationRightButton() {

	}

	public boolean isLeftButtonEnabled() {
		return false;
	}

	public void changeLocationLeftButton() {

	}

	private void loadZombieDead() {
		// On the reload path spZombieDead is still null, so a fresh dead-zombie image is attached
		// here; after the axe animation the field is already set and onAnimationEnd has attached
		// it, so the image is not added twice.
		if (spZombieDead == null) {
			attachChild(new EasyImg(new EasyTexture(
					"scenes/business/things/room_zombie_dead.png", 256, 256),
					166, 196));
		}
		// Drops the touches registered so far before adding the location spots.
		clearTouchAreas();
		registerTouchArea(locationManager.createTouchLocation("table", 55, 290,
				235, 55));
		registerTouchArea(locationManager.createTouchLocation("buffet", 290,
				125, 200, 95));
		// The zombie spot is offered only once the "|business|-level_light" event is set.
		if (getDB().isEvent("|business|-level_light"))
			registerTouchArea(locationManager.createTouchLocation("zombie",
					175, 210, 190, 80));
		registerTouchArea(locationManager.createTouchLocation("sitting", 590,
				270, 207, 206));
		registerTouchArea(locationManager.createTouchLocation("toilet", 500,
				100, 70, 240));
		registerTouchArea(locationManager.createTouchLocation("pilot", 584, 110,
				75, 170));
	}

	private void loadAnimationAxe() {
		// Created here but attached only when the axe animation ends, so the dead zombie appears
		// as the last axe frame finishes.
		spZombieDead = new EasyImg(new EasyTexture(
				"scenes/business/things/room_zombie_dead.png", 256, 256), 166,
				196);
		animationAxe = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo(
				"scenes/business/anim_axe/0.png", 1024, 512, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/business/anim_axe/1.png", 1024, 512, 0,
						0), new EasyAnimationMain.TextureInfo("scenes/business/anim_axe/2.png",
						1024, 512, 0, 0), new EasyAnimationMain.TextureInfo(
						"scenes/business/anim_axe/3.png", 256, 512, 228, 87),
				new EasyAnimationMain.TextureInfo("scenes/business/anim_axe/4.png", 256, 512, 194,
						66)) {
			@Override
			public void showFrame(int nextFrame) {
				if (nextFrame == 0)
					animationZombieWalk.detachSelf();
				else if (nextFrame == 4)
					MainStateAudio.getSoundPacker().play("hold_weapon.mp3");
				super.showFrame(nextFrame);
			}

			@Override
			protected void onAnimationEnd() {
				// Removes the finished axe animation, shows the dead zombie, switches the touches
				// to the location spots and removes the blood screen; spriteBloodScreen is set by
				// then because the axe touch is only armed after the walk touch has run.
				detachSelf();
				if (!spZombieDead.hasParent())
					BusinessRoom.this.attachChild(spZombieDead);
				loadZombieDead();
				spriteBloodScreen.detachSelf();
				super.onAnimationEnd();
			}
		};
		animationAxe.load();
		animationAxe.show();
		animationAxe.setLoadProtect(true);
		attachChild(animationAxe);
		animationAxe.startAnimation(ANIMATION_AXE_TIME, false, false);
	}

	private void loadZombieAttack() {
		// Registers a hand-item touch for the "axe" item; its handler starts the axe animation,
		// saves the kill so a reload takes the dead path, and plays the axe sound.
		createTouchHandItem(220, 85, 220, 390, "axe", true,
				new IRunnableTouch() {
					@Override
					public boolean onTouch() {
						loadAnimationAxe();
						getDB().setEvent("|business|-zombie_dead");
						MainStateAudio.getSoundPacker().play("axe.mp3");
						return true;
					}
				});
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground(
				"scenes/business/room.jpg");
		// Without the saved kill, the walk animation is built and held on frame 0 until its touch
		// starts it.
		if (!getDB().isEvent("|business|-zombie_dead")) {
			animationZombieWalk = new EasyAnimationTextureRegion(
					new EasyAnimationMain.TextureInfo("scenes/business/anim_zombie/0.png", 256,
							256, 151, 150), new EasyAnimationMain.TextureInfo(
							"scenes/business/anim_zombie/1.png", 256, 256, 151,
							150), new EasyAnimationMain.TextureInfo(
							"scenes/business/anim_zombie/2.png", 256, 256, 151,
							150), new EasyAnimationMain.TextureInfo(
							"scenes/business/anim_zombie/3.png", 256, 512, 222,
							85), new EasyAnimationMain.TextureInfo(
							"scenes/business/anim_zombie/4.png", 256, 512, 222,
							85), new EasyAnimationMain.TextureInfo(
							"scenes/business/anim_zombie/5.png", 256, 512, 222,
							85)) {
				@Override
				public void showFrame(int nextFrame) {
					super.showFrame(nextFrame);
					// On frame 5, the last one, the axe touch is armed and the animation is
					// restarted from frame 4 with a frame time of 1.
					if (nextFrame == 5) {
						loadZombieAttack();
						startAnimation(1, false, false, 4);
						isZombieStand = true;
					}
				}
			};
			animationZombieWalk.load();
			animationZombieWalk.show();
			animationZombieWalk.stop(0);
			attachChild(animationZombieWalk);

			createTouch(150, 150, 170, 170, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					// Kept in a field so the axe animation's end and onUnloadLevel can remove it.
					attachChild(spriteBloodScreen = new SpriteBloodScreen());
					animationZombieWalk.startAnimation(ANIMATION_ZOMBIE_WALK,
							false, false);
					return true;
				}
			});
		} else
			loadZombieDead();
		// Registers the axe as a pickup tied to its event on both paths, after loadZombieDead has
		// already cleared the touch areas.
		createThing(new EasyImg(new EasyTexture(
				"scenes/business/things/room_axe.png", 256, 256), 651, 187),
				"|business|- get_axe", "axe");
	}

	@Override
	protected void onUnloadLevel() {
		// Skips the case where the walk was never started (field null) or the axe animation
		// already removed the overlay.
		if (spriteBloodScreen != null && spriteBloodScreen.hasParent())
			spriteBloodScreen.detachSelf();
	}

}
