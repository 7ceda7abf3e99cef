// Stand-in for AndEngine's EaseBackIn: ease-in that first pulls back below 0.
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {

    private static EaseBackIn INSTANCE;

    public static EaseBackIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseBackIn();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t * t * (2.70158f * t - 1.70158f);
    }
}
