// Stand-in for AndEngine's FPSCounter: counts the engine's updates against the time they cover.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {

    private float mSecondsElapsed;
    private int mFrames;

    public float getFPS() {
        // Zero before any update; AndEngine's divides, giving NaN.
        return mSecondsElapsed == 0 ? 0 : mFrames / mSecondsElapsed;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mFrames++;
        mSecondsElapsed += pSecondsElapsed;
    }

    @Override
    public void reset() {
        mFrames = 0;
        mSecondsElapsed = 0;
    }
}
