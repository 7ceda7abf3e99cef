/*
 * Shows the game logo with a light overlay that pulses, then fades the logo out and signals the
 * end. onLoad builds the sprites and the whole modifier chain, so animate must be called after it.
 * The light fades in and out twice, and when that loop ends the logo's own fade-out is started;
 * its finish calls the onAnimateEnd hook.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MenuLogo extends VisibleMonitoringScene {

    private Sprite spLogo;
    private Sprite spLight;
    private SequenceEntityModifier sequenceEntityModifier;
    private AlphaModifier fadeOutModifier;
    private AlphaModifier fadeInModifier;
    private LoopEntityModifier loopEntityModifier;

    private static final float ANIMATION_LIGHT_TIME = 1.3f;

    /**
     * Starts the pulse on the light sprite; everything after it follows from the loop's finish
     * callback.
     */
    public void animate() {
        spLight.registerEntityModifier(loopEntityModifier);
    }

    /**
     * Hook called once the logo has fully faded out; empty here.
     */
    protected void onAnimateEnd() {
    }

    @Override
    protected void onLoad() {
        spLogo = new Sprite(195f, 200f, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_ID));
        attachChild(spLogo);

        // The light is a child of the logo, so (-117, -124) is measured from the logo's corner and
        // the light moves with it.
        spLight = new Sprite(-117f, -124f, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_LIGHT_ID));
        spLogo.attachChild(spLight);
        // Starts invisible so the first fade-in begins from nothing.
        spLight.setAlpha(0f);

        fadeInModifier = new AlphaModifier(ANIMATION_LIGHT_TIME, 0f, 1f, EaseSineInOut.getInstance());
        fadeOutModifier = new AlphaModifier(ANIMATION_LIGHT_TIME, 1f, 0f, EaseSineInOut.getInstance());
        sequenceEntityModifier = new SequenceEntityModifier(fadeInModifier, fadeOutModifier);
        // Two passes of in-then-out at 1.3 seconds each step take 5.2 seconds in all.
        loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, 2) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The same fade-out object is reused with twice the duration, 2.6 seconds, to fade
                // the logo instead of the light.
                fadeOutModifier.reset(ANIMATION_LIGHT_TIME * 2f, 1f, 0f);
                // The listener is what carries the end signal, since the modifier is now running
                // on the logo.
                fadeOutModifier.addModifierListener(new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        onAnimateEnd();
                    }
                });
                // Registered on the logo, not the light, so the whole logo fades away.
                spLogo.registerEntityModifier(fadeOutModifier);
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
}
