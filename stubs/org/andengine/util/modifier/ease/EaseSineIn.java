// Stand-in for AndEngine's EaseSineIn: sine ease-in.
package org.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {

    private static EaseSineIn INSTANCE;

    public static EaseSineIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineIn();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return 1 - (float) Math.cos(t * Math.PI / 2);
    }
}
