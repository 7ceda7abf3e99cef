// Stand-in for AndEngine's MoveModifier: eases the entity's position from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {

    private final float mFromX, mToX, mFromY, mToY;
    private final IEaseFunction mEaseFunction;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
        mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        pItem.setPosition(mFromX, mFromY);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        if (getSecondsElapsed() >= mDuration) {
            pItem.setPosition(mToX, mToY);
        } else {
            float percentage = mEaseFunction.getPercentage(getSecondsElapsed(), mDuration);
            pItem.setPosition(mFromX + percentage * (mToX - mFromX), mFromY + percentage * (mToY - mFromY));
        }
    }
}
