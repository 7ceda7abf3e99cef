// Stand-in for AndEngine's EaseSineInOut: sine ease-in-out.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {

    private static EaseSineInOut INSTANCE;

    public static EaseSineInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return (float) (1 - Math.cos(t * Math.PI)) / 2;
    }
}
