/*
 * Covers the screen with a black rectangle and fades it to reveal or hide the scene beneath, then
 * calls a subclass hook. startAnimateIn makes the rectangle opaque and, two updates later, runs
 * the shared modifier from alpha 1 to 0, ending in onAnimateInEnd. startAnimateOut runs it from 0
 * to 1 at once, ending in onAnimateOutEnd, and isAnimateIn decides which hook the finished
 * modifier calls.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;

public abstract class FadeInOutScene extends VisibleMonitoringScene {
    /**
     * CONSTANT
     */
    private static final float ANIMATION_TIME = 1.0f;
    /**
     * PRIVATE
     */
    private Rectangle rec;
    private AlphaModifier alphaModifier;
    private boolean isAnimateIn;
    /**
     * Countdown for the delayed fade-in: 0 is idle, 1 means just requested, and 2 means the fade
     * starts on this update.
     */
    private int isReadyAnimateInStart = 0;

    @Override
    protected void onLoad() {
        rec = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        attachChild(rec);

        rec.setColor(0, 0, 0);
        rec.setAlpha(0);

        // One modifier serves both directions; reset(time, from, to) sets the direction before
        // each use.
        alphaModifier = new AlphaModifier(ANIMATION_TIME, 0, 1) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                if (isAnimateIn) {
                    onAnimateInEnd();
                } else {
                    onAnimateOutEnd();
                }
                super.onModifierFinished(pItem);
            }
        };
    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The fade-in starts one update after startAnimateIn()
        if (isReadyAnimateInStart == 1) {
            // Trace: startAnimateIn sets 1, the first update moves it to 2, and the second update
            // registers the fade, so the opaque cover stays up for at least one update before
            // fading.
            isReadyAnimateInStart++;
        } else if (isReadyAnimateInStart == 2) {
            isReadyAnimateInStart = 0;
            alphaModifier.reset(ANIMATION_TIME, 1, 0);
            rec.registerEntityModifier(alphaModifier);
            isAnimateIn = true;
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public void startAnimateIn() {
        isReadyAnimateInStart = 1;
        rec.setAlpha(1);
    }

    public void startAnimateOut() {
        alphaModifier.reset(ANIMATION_TIME, 0, 1);
        rec.registerEntityModifier(alphaModifier);
        isAnimateIn = false;
    }

    protected abstract void onAnimateInEnd();

    protected abstract void onAnimateOutEnd();

    /**
     * Returns the cover to transparent black and rewinds the modifier without registering it.
     */
    public void resetFadeOut() {
        rec.setColor(0, 0, 0);
        rec.setAlpha(0);
        alphaModifier.reset();
    }
}
