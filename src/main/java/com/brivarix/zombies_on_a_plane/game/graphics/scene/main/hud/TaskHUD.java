/*
 * Shows a task-list window with a close button and marks each of two tasks with a cross sprite
 * once it is done. Completion is stored as a database event, so onLoad can restore the crosses for
 * tasks finished in earlier sessions. Marking a task hides the HUD at zero alpha, shows it, waits
 * ANIMATION_TIME on a timer, then runs an alpha modifier from 0 to 1. Touches are ignored from the
 * start of that sequence until the fade ends. onLoad must run before any task is marked, because
 * the timer and the modifier are built there.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class TaskHUD extends VisibleMonitoringScene {

	/**
	 * Used for both the delay and the fade, so one completion animation lasts two seconds in
	 * total.
	 */
	private static final float ANIMATION_TIME = 1f;
	
	/**
	 * isAnimate is set by animateTask and cleared only when the fade-in modifier finishes;
	 * onSceneTouchEvent rejects touches while it is true.
	 */
	private boolean isAnimate = false, isAllTaskComplete = false; 
		
	private TimerHandler timer;
	
	private AlphaModifier fadeInModifier;
	
	/**
	 * Set through runOnAllTaskComplete; while it is null, closing the window triggers nothing
	 * extra.
	 */
	private Runnable runOnAllTaskComplete;
	
	private ITiledTextureRegion closeTextureRegion;
	
	private DoubleSwitchStaticSprite closeButton;
	
	private Sprite spCross1, spCross2, spWindow;
	
	public TaskHUD() {
		super();
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	/**
	 * Alpha goes to zero before show() so the window does not flash at full opacity before the
	 * fade starts.
	 */
	private void animateTask() {
		setAlpha(0f);
		this.show();
		isAnimate = true;
		// Resetting lets a later completion replay the full delay instead of reusing a timer that
		// has already elapsed.
		timer.reset();
		this.registerUpdateHandler(timer);
	}
	/**
	 * Reads persisted events, so tasks completed in earlier sessions also count.
	 */
	private boolean checkOnAllTaskComplete() {
		return ZombieActivity.database.isEvent("task_1_complete") && ZombieActivity.database.isEvent("task_2_complete");
	}
	
	protected void onCloseButtonPress() {
		// The callback runs only on the first close after both events exist, and again on each
		// close after that.
		if(checkOnAllTaskComplete() && runOnAllTaskComplete != null) runOnAllTaskComplete.run();
	}
	
	private void loadCross1() {
		// The two crosses share x 302 and sit 34 pixels apart in y (156 and 190), one per task
		// row.
		spCross1 = new Sprite(302, 156, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TASK_CROSS_ID));
		attachChild(spCross1);
	}
	private void loadCross2() {
		spCross2 = new Sprite(302, 190, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TASK_CROSS_ID));
		attachChild(spCross2);
	}

	public void setFirstTaskComplete() {
		loadCross1();
		ZombieActivity.database.setEvent("task_1_complete");
		animateTask();
	}
	public void setSecondTaskComplete() {
		loadCross2();
		ZombieActivity.database.setEvent("task_2_complete");
		animateTask();
	}
	public void runOnAllTaskComplete(Runnable run) {
		runOnAllTaskComplete = run;
	}
	
	@Override
	protected void onLoad() {
		// After a delay, fade the HUD back in
		timer = new TimerHandler(ANIMATION_TIME, new ITimerCallback() {			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Resetting the single modifier instance lets it run again on every completion.
				fadeInModifier.reset();
				registerEntityModifier(fadeInModifier);
				// Unregistering makes the delay one-shot until animateTask registers it again.
				unregisterUpdateHandler(timer);
			}
		});
		
		fadeInModifier = new AlphaModifier(ANIMATION_TIME, 0f, 1f) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// Touches come back only once the window is fully opaque.
				isAnimate = false;
				super.onModifierFinished(pItem);
			}
		};
		
		ITextureRegion trClose = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TASK_EXIT_TILED_ID);
		// Splits the exit region into 2 columns and 1 row, giving the switch button its two
		// frames.
		closeTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(), 
				(int)trClose.getTextureX(), 
				(int)trClose.getTextureY(), 
				(int)trClose.getWidth(), 
				(int)trClose.getHeight(), 
				2, //int columns
				1, //int rows
				false);
		
		closeButton = new DoubleSwitchStaticSprite(478, 12, closeTextureRegion) {
			@Override
			protected void onButtonPress() {
				onCloseButtonPress();
				super.onButtonPress();
			}
		};
		closeButton.setPosition(478, 12);
		registerTouchArea(closeButton);
		
		spWindow = new Sprite(0, 0, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TASK_LIST_ID));
		// Centres the window horizontally: x = CAMERA_WIDTH/2 - width/2, so an 800-wide camera and
		// a 400-wide window give x = 200.
		spWindow.setPosition(Data.CAMERA.CAMERA_WIDTH/2 - spWindow.getWidth()/2, 8);
		
		attachChild(spWindow);	
		attachChild(closeButton);	
		registerTouchArea(closeButton);
		
		// Restores the crosses from stored events without replaying the animation.
		if(ZombieActivity.database.isEvent("task_1_complete")) loadCross1();
		if(ZombieActivity.database.isEvent("task_2_complete")) loadCross2();
		
	}

	@Override
	protected void onUnload() {
		spWindow.detachSelf();
		spWindow.dispose();
		spWindow = null;
		
		closeButton.dispose();
		closeButton = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}
	
	@Override
	public void setAlpha(float pAlpha) {
		// Each direct child gets the same alpha as the scene, so the window, crosses and close
		// button all fade together.
		for(int i = 0; i<this.getChildCount(); i++) {
			getChildByIndex(i).setAlpha(pAlpha);
		}
		super.setAlpha(pAlpha);
	}
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returning false during the animation leaves the touch unhandled, so the close button
		// cannot be pressed mid-fade.
		return isAnimate ? false : super.onSceneTouchEvent(pSceneTouchEvent); 
	}
}
