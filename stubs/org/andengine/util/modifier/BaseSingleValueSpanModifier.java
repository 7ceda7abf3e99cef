// Stand-in for AndEngine's BaseSingleValueSpanModifier: one value eased from its start to its end over the duration.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseSingleValueSpanModifier<T> extends BaseDurationModifier<T> {

    private float mFromValue;
    private float mToValue;
    private final IEaseFunction mEaseFunction;

    public BaseSingleValueSpanModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        super(pDuration);
        mFromValue = pFromValue;
        mToValue = pToValue;
        mEaseFunction = pEaseFunction;
    }

    public void reset(float pDuration, float pFromValue, float pToValue) {
        super.reset();
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected void onManagedInitialize(T pItem) {
        onSetInitialValue(pItem, mFromValue);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, T pItem) {
        // Here the final step sets mToValue directly; AndEngine computes every step through the
        // ease function, the last step included.
        if (getSecondsElapsed() >= mDuration) {
            onSetValue(pItem, mToValue);
        } else {
            float percentage = mEaseFunction.getPercentage(getSecondsElapsed(), mDuration);
            onSetValue(pItem, mFromValue + percentage * (mToValue - mFromValue));
        }
    }

    protected abstract void onSetInitialValue(T pItem, float pValue);

    protected abstract void onSetValue(T pItem, float pValue);
}
