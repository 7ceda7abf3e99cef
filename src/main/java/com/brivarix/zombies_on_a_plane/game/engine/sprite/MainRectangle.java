/*
 * Rectangle that turns raw touch events into three states: down, outside and up. It keeps them in
 * protected flags and calls overridable hooks. An up is reported only after a down inside the
 * bounds that never left them. Events that match no transition return false.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainRectangle extends Rectangle {

	protected boolean isActionDown;
	protected boolean isActionUp = true;
	protected boolean isActionOutside;
	/**
	 * Set by an in-bounds down and cleared once the touch leaves, so moves and ups that do not
	 * start on this rectangle are ignored.
	 */
	private boolean isUsedFirst;
	
	public MainRectangle(float pX, float pY, float pWidth, float pHeight,
                         VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, vertexBufferObjectManager);
	}
	
	/**
	 * The bounds are inset by one unit on every side. With width 100, x 0.5 and 99.5 count as
	 * outside and x 50 as inside.
	 */
	protected boolean isActionOutside(float touchAreaLocalX, float touchAreaLocalY) {
		if(touchAreaLocalX < 1 || touchAreaLocalX > this.getWidth() - 1 || touchAreaLocalY < 1 || touchAreaLocalY > this.getHeight() - 1) {
			return true;
		} else {
			return false;
		}
	}
	
	protected void onActionDown() {
		isActionDown = true;
		isActionUp = false;
		isActionOutside = false;
	}
	
	protected void onActionOutside() {
		isActionDown = false;
		isActionUp = false;
		isActionOutside= true;
	}
	
	protected void onActionUp() {
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    	boolean isReallyTouched = true;
    	
		boolean isActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
    	
		if(pSceneTouchEvent.isActionDown() && !isActionOutside) {
			isUsedFirst = true;
			onActionDown();
		} else if(isActionOutside && isUsedFirst) {
			// Clearing the flag makes the outside transition fire once; later outside events fall
			// through to false.
			isUsedFirst = false;
			onActionOutside();
		} else if(pSceneTouchEvent.isActionUp() && !this.isActionOutside && isActionDown && isUsedFirst) {
			onActionUp();
		} else {
			// Returning false leaves the event unhandled here.
			isReallyTouched = false;
		}
		
		return isReallyTouched;
    }
}
