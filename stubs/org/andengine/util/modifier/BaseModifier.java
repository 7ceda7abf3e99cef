// Stand-in for AndEngine's BaseModifier: finish flag, auto-unregister flag and listeners, notified from the
// overridable hooks onModifierStarted/onModifierFinished.
package org.andengine.util.modifier;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModifier<T> implements IModifier<T> {

    protected boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;
    private final List<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    @Override
    public void addModifierListener(IModifierListener<T> pModifierListener) {
        if (pModifierListener != null) {
            mModifierListeners.add(pModifierListener);
        }
    }

    @Override
    public boolean removeModifierListener(IModifierListener<T> pModifierListener) {
        return mModifierListeners.remove(pModifierListener);
    }

    /**
     * Listeners are called in the order they were added here; AndEngine calls them from the last
     * added to the first.
     */
    protected void onModifierStarted(T pItem) {
        for (IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
            listener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(T pItem) {
        for (IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
            listener.onModifierFinished(this, pItem);
        }
    }
}
