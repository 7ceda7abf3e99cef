// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a 0..1 progress that is exactly 1 at the end.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

    IEaseFunction DEFAULT = new IEaseFunction() {
        @Override
        public float getPercentage(float pSecondsElapsed, float pDuration) {
            return pSecondsElapsed / pDuration;
        }
    };

    float getPercentage(float pSecondsElapsed, float pDuration);
}
