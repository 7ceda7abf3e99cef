/*
 * Runs the sink scene as a chain of puzzle stages chosen from persisted "|business|" events. First
 * the "crane" item must be used on the scene, then a "cup" must be placed, then the cold cup is
 * collected, and then "cup_hot" is used. Each step records its event, so a reload resumes at the
 * first stage whose event is missing. In the cold-cup stage, touching the crane swaps spCrane for
 * spCraneDown and plays animationCold. When the animation ends, the upright crane is restored and
 * a pick-up area for the cup is added.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessToiletSink extends AbstractGameLocation {

	/**
	 * Created anew on every loadCupCold call and shared with its touch handlers, which start,
	 * unload and detach it.
	 */
	private EasyAnimationTextureRegion animationCold;
	private EasyImg spCrane;
	/**
	 * Only assigned by the crane touch handler, which is also the only place animationCold starts,
	 * so it is set by the time onAnimationEnd detaches it.
	 */
	private EasyImg spCraneDown;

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

	/**
	 * Shows the finished state without replaying the animation, using the same texture and offset
	 * (181, 0) as the last frame of loadCupHotAnimation.
	 */
	private void loadNum() {
		attachChild(new EasyImg(new EasyTexture("scenes/business/anim_cup_hot/5.png", 1024, 256), 181, 0));
	}

	private void loadCupHotAnimation() {
		EasyAnimationTextureRegion animationZombie = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/0.png", 256, 256, 495, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/1.png", 256, 256, 443, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/2.png", 1024, 512, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/3.png", 1024, 512, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/4.png", 1024, 256, 213, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_hot/5.png", 1024, 256, 181, 0)) {
			@Override
			protected void onAnimationEnd() {
				super.onAnimationEnd();
			}
		};
		animationZombie.setPosition(0, 0);
		animationZombie.load();
		animationZombie.show();
		animationZombie.setLoadProtect(true);
		// Plays once from the first frame, and the sprite stays attached after it ends.
		animationZombie.startAnimation(0.26f, false, false);
		attachChild(animationZombie);
	}

	private void loadCupCold() {
		animationCold = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/0.png", 128, 256, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/1.png", 128, 256, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/2.png", 128, 256, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/3.png", 128, 256, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/4.png", 128, 256, 0, 0), new EasyAnimationMain.TextureInfo("scenes/business/anim_cup_cold/5.png", 128, 256, 0, 0)) {
			@Override
			protected void onAnimationEnd() {
				// Scene-graph changes are posted to the engine update thread instead of being made
				// directly inside the animation callback.
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						spCraneDown.detachSelf();
						BusinessToiletSink.this.attachChild(spCrane = new EasyImg(new EasyTexture("scenes/business/things/sink_crane.png", 128, 128), 463, 174));
						// Uses the same rectangle (250, 310, 305, 170) as the cup placement area
						// in loadDetail, so the cup is collected where it was placed.
						BusinessToiletSink.this.createTouch(250, 310, 305, 170, new IRunnableTouch() {

							@Override
							public boolean onTouch() {
								animationCold.unload();
								animationCold.detachSelf();
								// Recording "get_cup_cold" makes the next loadDetail skip this
								// stage and offer the "cup_hot" area instead.
								BusinessToiletSink.this.locationManager.onPickUpThings("cup_cold");
								BusinessToiletSink.this.getDB().setEvent("|business|-get_cup_cold");
								return true;
							}
						});
					}
				});
				super.onAnimationEnd();
			}
		};
		animationCold.setPosition(330, 270);
		animationCold.load();
		animationCold.show();
		animationCold.setLoadProtect(true);
		// Holds the first frame until the crane is touched, so nothing plays before then.
		animationCold.stop(0);
		attachChild(animationCold);
		// Covers the crane sprite drawn at (463, 174); the handler replaces it with the
		// lowered-crane image before starting the water animation and sound.
		createTouch(440, 180, 120, 120, new IRunnableTouch() {

			@Override
			public boolean onTouch() {
				spCrane.detachSelf();
				attachChild(spCraneDown = new EasyImg(new EasyTexture("scenes/business/things/sink_crane_down.png", 128, 128), 447, 185));
				animationCold.startAnimation(0.2f, false, false);
				MainStateAudio.getSoundPacker().play("sink_water.mp3");
				return true;
			}
		});
	}

	/**
	 * Tests the events in puzzle order, so only the first missing one picks the stage. For
	 * example, with "set_cup" recorded but not "get_cup_cold", the cold cup is shown at frame 0
	 * right away.
	 */
	private void loadDetail() {
		attachChild(spCrane = new EasyImg(new EasyTexture("scenes/business/things/sink_crane.png", 128, 128), 463, 174));
		if (!getDB().isEvent("|business|-set_cup")) {
			// After placing the cup, loadCupCold runs at once so the stage changes without
			// reloading the scene.
			createTouchHandItem(250, 310, 305, 170, "cup", true, new IRunnableTouch() {

				@Override
				public boolean onTouch() {
					getDB().setEvent("|business|-set_cup");
					loadCupCold();
					return true;
				}
			});
		} else if (!getDB().isEvent("|business|-get_cup_cold")) {
			loadCupCold();
		} else if (!getDB().isEvent("|business|-set_cup_hot")) {
			createTouchHandItem(200, 0, 400, 480, "cup_hot", true, new IRunnableTouch() {

				@Override
				public boolean onTouch() {
					getDB().setEvent("|business|-set_cup_hot");
					loadCupHotAnimation();
					return true;
				}
			});
		} else {
			// Every stage is done, so only the final image is shown.
			loadNum();
		}
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/business/toilet_sink.jpg");
		// Until the crane has been used here, only its hand-item area exists; loadDetail runs on
		// success or directly on later loads.
		if (!getDB().isEvent("|business|-set_crane")) {
			createTouchHandItem(200, 0, 400, 480, "crane", true, new IRunnableTouch() {

				@Override
				public boolean onTouch() {
					getDB().setEvent("|business|-set_crane");
					loadDetail();
					return true;
				}
			});
		} else {
			loadDetail();
		}

	}

	@Override
	protected void onUnloadLevel() {

	}

}
