// Stand-in for AndEngine's EaseCubicInOut: cubic ease-in-out.
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {

    private static EaseCubicInOut INSTANCE;

    public static EaseCubicInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseCubicInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t < 0.5f ? 4 * t * t * t : 1 + 4 * (t - 1) * (t - 1) * (t - 1);
    }
}
