// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates. Events come from a pool and go back to it
// after dispatch unchanged, so the next touch normally gets the same object again (the game compares them).
package org.andengine.input.touch;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchEvent {

    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;

    /**
     * Unlike the engine's pool, which synchronises obtain and recycle, this list is unguarded, so
     * both must run on one thread.
     */
    private static final List<TouchEvent> POOL = new ArrayList<TouchEvent>();

    private int mPointerID;
    private float mX;
    private float mY;
    private int mAction;
    private MotionEvent mMotionEvent;

    public static TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
        TouchEvent touchEvent = POOL.isEmpty() ? new TouchEvent() : POOL.remove(POOL.size() - 1);
        touchEvent.mX = pX;
        touchEvent.mY = pY;
        touchEvent.mAction = pAction;
        touchEvent.mPointerID = pPointerID;
        touchEvent.mMotionEvent = pMotionEvent;
        return touchEvent;
    }

    /**
     * Takes any event, null too, which the engine's pool refuses.
     */
    public static void recycle(TouchEvent pTouchEvent) {
        POOL.add(pTouchEvent);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return mAction == ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return mAction == ACTION_CANCEL;
    }

    public boolean isActionOutside() {
        return mAction == ACTION_OUTSIDE;
    }
}
