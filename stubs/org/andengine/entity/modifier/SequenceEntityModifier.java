// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, carrying leftover time on.
// It follows its children through listeners, and lets go of each child once that child has finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.IModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier, IEntityModifier.IEntityModifierListener {

    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
        // An empty list of modifiers fails here with an ArrayIndexOutOfBoundsException;
        // AndEngine's SequenceModifier rejects it up front with an IllegalArgumentException.
        mModifiers[0].addModifierListener(this);
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float remaining = pSecondsElapsed;
        boolean first = true;
        while (!mFinished && (remaining > 0 || first)) {
            first = false;
            remaining -= mModifiers[mCurrentIndex].onUpdate(remaining, pItem);
        }
        return pSecondsElapsed - remaining;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        if (mCurrentIndex == 0) {
            onModifierStarted(pItem);
        }
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        pModifier.removeModifierListener(this);
        mCurrentIndex++;
        if (mCurrentIndex < mModifiers.length) {
            mModifiers[mCurrentIndex].addModifierListener(this);
        } else {
            mFinished = true;
            onModifierFinished(pItem);
        }
    }

    @Override
    public void reset() {
        mModifiers[Math.min(mCurrentIndex, mModifiers.length - 1)].removeModifierListener(this);
        mFinished = false;
        mCurrentIndex = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
        mModifiers[0].addModifierListener(this);
    }
}
