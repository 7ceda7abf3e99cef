// Stand-in for AndEngine's IModifier (AndEngine is not served by any registry): written from the game's callers.
package org.andengine.util.modifier;

public interface IModifier<T> {

    void reset();

    boolean isFinished();

    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

    void addModifierListener(IModifierListener<T> pModifierListener);

    boolean removeModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
