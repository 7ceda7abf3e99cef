/*
 * A rectangular touch area with the same down, outside and up detection as the sprite buttons, but
 * no sound hooks. It supplies no vertex data: vertex updates do nothing and the buffer getter
 * returns null, so it acts as a hit region. A down followed by an up with no drag-out in between
 * calls onButtonPress, which subclasses override.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class EasyTouchShape extends RectangularShape {
	
	/**
	 * Set by a down inside the bounds and cleared on leaving them; the outside and up branches
	 * require it.
	 */
	private boolean isUsedFirst;
	
	protected boolean isActionUp = true;
	protected boolean isActionDown;
	protected boolean isActionOutside;

	public EasyTouchShape(float pX, float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight, PositionColorTextureCoordinatesShaderProgram.getInstance());
	}
	
	@Override
	protected void onUpdateVertices() {
		
	}

	 @Override
	public IVertexBufferObject getVertexBufferObject() {
		return null;
	 }
	 
	protected void onButtonPress() {
		
	}
	
	protected void onActionDown() {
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
		// onButtonPress runs before the flags are reset, so an override still sees isActionDown as
		// true.
		onButtonPress();
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
	}
	
	/**
	 * The one-unit inset shrinks the hit area; for a height of 40, Y = 0.5 and Y = 39.5 count as
	 * outside.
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
