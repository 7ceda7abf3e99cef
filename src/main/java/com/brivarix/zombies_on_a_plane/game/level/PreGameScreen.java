/*
 * Draws a full-screen black rectangle that fades out to reveal what is behind it, or fades back in
 * to cover it. A start call only raises a request flag; onManagedUpdate turns that request into an
 * AlphaModifier two updates later, and the modifier's finish callback clears isAnimate. One
 * isAnimate flag guards both directions, so a start made while either fade runs is dropped, along
 * with its runnable. rec exists only between onLoad and onUnload.
 */
package com.brivarix.zombies_on_a_plane.game.level;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class PreGameScreen extends VisibleMonitoringScene {
	
	/**
	 * Created in onLoad and disposed in onUnload; setColor forwards here, so setColor fails if it
	 * is called before load.
	 */
	Rectangle rec;
	
	@Override
	public void setColor(Color pColor) {
		rec.setColor(pColor);
	}
	
	/**
	 * The fade-in runs 3 seconds, taking alpha from 1 to 0.
	 */
	private static final float ANIMATION_TIME_IN = 3f;
	/**
	 * The fade-out runs 1.5 seconds, taking alpha from 0 to 1.
	 */
	private static final float ANIMATION_TIME_OUT = 1.5f;
	
	// 1 = requested, 2 = start on next update, 0 = idle
	private int animationReady = 0;
	/**
	 * Uses the same states as animationReady, but for the fade to black.
	 */
	private int animationOutReady = 0;
	private boolean isAnimate;
	/**
	 * Runs once the fade to black ends; null means there is nothing to run.
	 */
	private Runnable runnableFadeOut;
	
	public PreGameScreen() {
		
	}
	
	public void startAnimation() {
		if (!isAnimate) {
			animationReady = 1;
			isAnimate = true;
		}
	}
	
	public void startAnimationOut() {
		startAnimationOut(null);
	}
	
	/**
	 * Ignored while any fade runs, and in that case the runnable is not stored.
	 */
	public void startAnimationOut(Runnable pRunnable) {
		if (!isAnimate) {
			animationOutReady = 1;
			isAnimate = true;
			runnableFadeOut = pRunnable;
		}
	}
	
	protected void onAnimationFinished() {
		isAnimate = false;
	}
	
	/**
	 * isAnimate is cleared before the runnable runs, so the runnable can start another fade.
	 */
	protected void onAnimationOutFinished() {
		isAnimate = false;
		if (runnableFadeOut != null) {
			runnableFadeOut.run();
		}
	}
	
	public boolean isAnimate() {
		return isAnimate;
	}

	@Override
	protected void onLoad() {
		rec = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
		rec.setColor(Color.BLACK);
		attachChild(rec);
	}

	@Override
	protected void onUnload() {
		detachChild(rec);
		rec.dispose();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// For example, after startAnimation is called between frames, the first update moves 1 to
		// 2, and the second resets it to 0 and registers the fade.
		if (animationReady == 1) {
			animationReady++;
		} else if (animationReady == 2) {
			animationReady = 0;
			rec.registerEntityModifier(new AlphaModifier(ANIMATION_TIME_IN, 1, 0) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					onAnimationFinished();
					super.onModifierFinished(pItem);
				}
			});
		}
		
		if (animationOutReady == 1) {
			animationOutReady++;
		} else if (animationOutReady == 2) {
			animationOutReady = 0;
			rec.registerEntityModifier(new AlphaModifier(ANIMATION_TIME_OUT, 0, 1) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					onAnimationOutFinished();
					super.onModifierFinished(pItem);
				}
			});
		}
	}
}
