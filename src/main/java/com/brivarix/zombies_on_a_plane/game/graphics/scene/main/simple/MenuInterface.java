/*
 * Builds the main menu's overlay layer: a decorative line sprite plus Play and Reset buttons, and
 * a fade-in of the layer itself. onLoad creates every sprite and the fade modifier, so
 * startAnimate must come after onLoad or it registers a null modifier. Button presses and the end
 * of the fade are forwarded to empty protected hooks, which a subclass overrides to react.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuInterface extends VisibleMonitoringScene {

    private Sprite spLine;
    private DoubleSwitchStaticSprite buttonPlay;
    private DoubleSwitchStaticSprite buttonReset;
    private AlphaModifier alphaModifier;

    private final float ANIMATION_INTERFACE_TIME = 1.2f;

    /**
     * Touch area binding keeps feeding move and up events to the button that received the down
     * event, even after the finger slides off it.
     */
    public MenuInterface() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Runs the fade built in onLoad on this scene; when it finishes, onAnimateEnd is called.
     */
    public void startAnimate() {
        registerEntityModifier(alphaModifier);
    }

    /**
     * Hook called when the fade-in finishes; empty here.
     */
    protected void onAnimateEnd() {
    }

    /**
     * Hook called when Play is pressed, before the button's own press handling.
     */
    protected void onPlayButtonPress() {
    }

    /**
     * Hook called when Reset is pressed, before the button's own press handling.
     */
    protected void onResetButtonPress() {
    }

    @Override
    protected void onLoad() {
        spLine = new Sprite(0f, 380f, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LINE_ID));
        attachChild(spLine);

        ITextureRegion trPlay = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.PLAY_TILED_ID);
        // The packed region is re-cut as one column by two rows, giving the button its two frames
        // from one atlas area.
        TiledTextureRegion textureRegionPlay = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trPlay.getTextureX(), (int) trPlay.getTextureY(), (int) trPlay.getWidth(), (int) trPlay.getHeight(), 1, 2, false);
        // Screen position is fixed at (282, 217); presses reach onPlayButtonPress first, then the
        // base class behaviour.
        buttonPlay = new DoubleSwitchStaticSprite(282, 217, textureRegionPlay) {

            @Override
            protected void onButtonPress() {
                onPlayButtonPress();
                super.onButtonPress();
            }

        };

        ITextureRegion trReset = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_TILED_ID);
        TiledTextureRegion textureRegionReset = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trReset.getTextureX(), (int) trReset.getTextureY(), (int) trReset.getWidth(), (int) trReset.getHeight(), 1, 2, false);
        buttonReset = new DoubleSwitchStaticSprite(213, 287, textureRegionReset) {

            @Override
            protected void onButtonPress() {
                onResetButtonPress();
                super.onButtonPress();
            }

        };

        // Fades the scene alpha from 0 to 1 over 1.2 seconds.
        alphaModifier = new AlphaModifier(ANIMATION_INTERFACE_TIME, 0f, 1f) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The hook runs before the base finish handling, so it sees the modifier's finish
                // as it happens.
                onAnimateEnd();
                super.onModifierFinished(pItem);
            }
        };

        // Buttons are attached after the line so they draw on top of it, and they are registered
        // as touch areas so the scene routes touches to them.
        attachChild(buttonPlay);
        attachChild(buttonReset);
        registerTouchArea(buttonPlay);
        registerTouchArea(buttonReset);
    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
