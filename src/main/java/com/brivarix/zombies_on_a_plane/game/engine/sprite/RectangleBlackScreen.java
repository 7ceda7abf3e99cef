/*
 * Full-camera black rectangle that plays a fade to black and back. startAnimation makes it visible
 * and registers a one-second fade-in. When the fade-in finishes, it registers a one-second
 * fade-out. When that finishes, the rectangle is hidden and stops updating again, so a whole run
 * takes about two seconds. Both modifiers are built once and reused on every run.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class RectangleBlackScreen extends Rectangle {

    private static final float ANIMATION_ALPHA_TIME = 1f;
    private AlphaModifier alphaFadeOutModifier;
    private AlphaModifier alphaFadeInModifier;

    public RectangleBlackScreen() {
        super(0, 0, Data.CAMERA.CAMERA_WIDTH,
                Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);

        setColor(Color.BLACK);
        setVisible(false);
        setIgnoreUpdate(true);

        loadModifiers();
    }

    public void startAnimation() {
        setVisible(true);
        setIgnoreUpdate(false);
        // Resetting lets the same finished modifier run again on a later start; without it, the
        // modifier would stay at its end state.
        alphaFadeInModifier.reset();
        this.registerEntityModifier(alphaFadeInModifier);
    }

    protected void animationFadeInEnd() {
        this.alphaFadeOutModifier.reset();
        // Reset for the same reason as the fade-in, since this instance is also reused.
        this.registerEntityModifier(this.alphaFadeOutModifier);
    }

    protected void animationEnd() {
        setVisible(false);
        setIgnoreUpdate(true);
    }

    private void loadModifiers() {
        // The hooks run before super.onModifierFinished, so the fade-out is registered while the
        // fade-in is finishing.
        this.alphaFadeInModifier = new AlphaModifier(ANIMATION_ALPHA_TIME, 0, 1) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                animationFadeInEnd();
                super.onModifierFinished(pItem);
            }
        };
        // Auto-unregistering removes each finished modifier from the entity, so registering it
        // again on the next run does not leave duplicates.
        this.alphaFadeInModifier.setAutoUnregisterWhenFinished(true);

        this.alphaFadeOutModifier = new AlphaModifier(ANIMATION_ALPHA_TIME, 1, 0) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                animationEnd();
                super.onModifierFinished(pItem);
            }
        };
        this.alphaFadeOutModifier.setAutoUnregisterWhenFinished(true);
    }
}
