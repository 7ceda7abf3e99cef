/*
 * Turns raw touch events on an animated sprite into three callbacks: down, outside and up.
 * onAreaTouched tests the local point against the bounds inset by one unit and runs at most one
 * callback per event. Subclasses override the callbacks and call super to keep isActionDown,
 * isActionUp, isActionOutside and isTouchActionNow in step. The sound hooks are empty here and run
 * first inside the down and up callbacks.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.AnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedMainButtonSprite extends AnimatedSprite {
	
	/**
	 * Set by a down inside the bounds and cleared when the touch leaves; it gates the outside and
	 * up branches, so a touch that began elsewhere fires nothing.
	 */
	private boolean isUsedFirst;
	
	protected boolean isActionUp = true;
	protected boolean isActionDown;
	protected boolean isActionOutside;
	
	protected boolean isTouchActionNow = false;

	public AnimatedMainButtonSprite(float pX, float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
	
	public AnimatedMainButtonSprite(float pX, float pY, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	protected void onSoundDown() {
		
	}
	
	protected void onSoundUp() {
		
	}
	
	protected void onActionDown() {
		onSoundDown();
		isTouchActionNow = true;
		isActionDown = true;
		isActionUp = false;
		isActionOutside = false;
	}
	
	protected void onActionOutside() {
		isTouchActionNow = false;
		isActionDown = false;
		isActionUp = false;
		isActionOutside = true;
	}
	
	protected void onActionUp() {
		onSoundUp();
		isTouchActionNow = false;
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
	}
	
	/**
	 * True within 1 unit of an edge or beyond it; for a width of 100, X = 0.5 and X = 99.5 count
	 * as outside while X = 50 does not.
	 */
	protected boolean isActionOutside(final float X, final float Y) {
		return X < 1f || 
			   X > this.getWidth() - 1f || 
		       Y < 1f || 
		       Y > this.getHeight() - 1f;
	}
	
	public boolean isTouchActionNow() {
		return isTouchActionNow;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean flag_return = false;
		
		boolean isTouchActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
		
		// The return value reports whether this sprite consumed the event.
		if (pSceneTouchEvent.isActionDown() && !isTouchActionOutside) {
			isUsedFirst = true;
			onActionDown();
			flag_return = true;
		} else if (isTouchActionOutside && isUsedFirst) {
			isUsedFirst = false;
			onActionOutside();
			flag_return = true;
		} else if (pSceneTouchEvent.isActionUp() && !isActionOutside && isActionDown && isUsedFirst) {
			onActionUp();
			flag_return = true;
		}
		
		return flag_return;
		
	}

}
