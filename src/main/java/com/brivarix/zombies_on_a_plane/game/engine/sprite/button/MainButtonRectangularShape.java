/*
 * A rectangular touch area that turns raw touch events into down, outside and up callbacks, with
 * empty sound hooks that subclasses fill. It supplies no vertex data: the buffer getter returns
 * null and vertex updates do nothing. onAreaTouched runs at most one callback per event, and the
 * callbacks keep isActionDown, isActionUp and isActionOutside in step.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class MainButtonRectangularShape extends RectangularShape {
	
	protected boolean isActionUp = true;
	protected boolean isActionDown;
	protected boolean isActionOutside;
	
	/**
	 * Set on a down inside the bounds and cleared on leaving them; the outside and up branches
	 * require it.
	 */
	private boolean isUsedFirst;

	public MainButtonRectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight, PositionColorTextureCoordinatesShaderProgram.getInstance());
	}
 
	 @Override
	public IVertexBufferObject getVertexBufferObject() {
		return null;
	 }

	@Override
	protected void onUpdateVertices() {}
	
	protected void onSoundDown() {
		
	}
	
	protected void onSoundUp() {
		
	}
	
	/**
	 * The sound hook runs before the flags change, so an override still sees the state from before
	 * the press.
	 */
	protected void onActionDown() {
		onSoundDown();
		isActionDown = true;
		isActionUp = false;
		isActionOutside = false;
	}
	
	protected void onActionOutside() {
		isActionDown = false;
		isActionUp = false;
		isActionOutside = true;
	}
	
	protected void onActionUp() {
		onSoundUp();
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
	}
	
	/**
	 * For a width of 80, X = 79.5 is outside because it exceeds 80 - 1.
	 */
	protected boolean isActionOutside(final float X, final float Y) {
		return X < 1f || 
			   X > this.getWidth() - 1f || 
		       Y < 1f || 
		       Y > this.getHeight() - 1f;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean flag_return = false;
		
		boolean isTouchActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
		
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
