// Stand-in for AndEngine's BaseDurationModifier: sets the start value and fires the start hook on the first update,
// clamps the elapsed time at the duration and finishes there.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {

    protected float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;

    public BaseDurationModifier(float pDuration) {
        mDuration = pDuration;
    }

    protected float getSecondsElapsed() {
        return mSecondsElapsed;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, T pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onManagedInitialize(pItem);
            onModifierStarted(pItem);
        }
        float used = Math.min(mDuration - mSecondsElapsed, pSecondsElapsed);
        mSecondsElapsed += used;
        onManagedUpdate(used, pItem);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        mFinished = false;
        mStarted = false;
        mSecondsElapsed = 0;
    }

    protected abstract void onManagedInitialize(T pItem);

    protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);
}
