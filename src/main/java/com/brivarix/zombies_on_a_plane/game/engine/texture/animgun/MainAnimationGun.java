/*
 * Drives a five-phase gun animation (raise, pause, fire, pause, lower) as a state machine run from
 * the entity's update loop. startAnimationGun begins at the raise phase, each End method advances
 * animState and re-arms the dispatch flag, and onManagedUpdate calls the hook for the current
 * phase. The hooks here are empty, so a subclass must do the work and eventually call the matching
 * End method, or the sequence stalls with isAnimate still true.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture.animgun;

import org.andengine.entity.Entity;

public class MainAnimationGun extends Entity {

    static final int STATE_UP_REVOLVER = 1;
    static final int STATE_PAUSE_AFTER_UP = 2;
    static final int STATE_FIRE = 3;
    static final int STATE_PAUSE_AFTER_FIRE = 4;
    static final int STATE_DOWN_REVOLVER = 5;
    private int animState;
    private boolean isAnimate;
    /**
     * Dispatch flag: 0 idle, 1 phase just set, 2 run the hook on this update.
     */
    private int isAcceptStartAnimation;

    public MainAnimationGun() {
    }

    public boolean startAnimationGun() {
        if (!isAnimate) {
            animState = STATE_UP_REVOLVER;
            isAcceptStartAnimation = 1;
            isAnimate = true;
            return true;
        } else {
            return false;
        }
    }

    protected void onAnimationGunUp() {
    }

    protected void onAnimationGunUpEnd() {
        animState = STATE_PAUSE_AFTER_UP;
        isAcceptStartAnimation = 1;
    }

    protected void onPauseAfterUp() {
    }

    protected void onPauseAfterUpEnd() {
        animState = STATE_FIRE;
        isAcceptStartAnimation = 1;
    }

    protected void onAnimationGunFire() {
    }

    protected void onAnimationGunFireEnd() {
        animState = STATE_PAUSE_AFTER_FIRE;
        isAcceptStartAnimation = 1;
    }

    protected void onPauseAfterFire() {
    }

    protected void onPauseAfterFireEnd() {
        animState = STATE_DOWN_REVOLVER;
        isAcceptStartAnimation = 1;
    }

    protected void onAnimationGunDown() {
    }

    protected void onAnimationGunDownEnd() {
        onAnimationGunEnd();
    }

    protected void onAnimationGunEnd() {
        isAnimate = false;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // A new phase waits one update: the flag goes from 1 to 2 here, the hook runs on the next
        // update, and then the flag is cleared.
        if (isAcceptStartAnimation == 1) {
            isAcceptStartAnimation++;
        } else if (isAcceptStartAnimation == 2) {
            if (animState == STATE_UP_REVOLVER) {
                onAnimationGunUp();
            }

            // Checks run in sequence on the current state, so an End method called synchronously
            // inside a hook lets the next phase's hook run in this same update.
            if (animState == STATE_PAUSE_AFTER_UP) {
                onPauseAfterUp();
            } else if (animState == STATE_FIRE) {
                onAnimationGunFire();
            }

            if (animState == STATE_PAUSE_AFTER_FIRE) {
                onPauseAfterFire();
            } else if (animState == STATE_DOWN_REVOLVER) {
                onAnimationGunDown();
            }
            isAcceptStartAnimation = 0;
        }
    }
}
