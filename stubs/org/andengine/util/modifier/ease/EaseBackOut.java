// Stand-in for AndEngine's EaseBackOut: ease-out that overshoots past 1 before settling.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {

    private static EaseBackOut INSTANCE;

    public static EaseBackOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseBackOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return 1 + (t - 1) * (t - 1) * (2.70158f * (t - 1) + 1.70158f);
    }
}
