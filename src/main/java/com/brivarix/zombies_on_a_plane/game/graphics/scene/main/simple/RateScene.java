/*
 * Shows a rating prompt window with three buttons: Cancel closes it, Exit saves settings and
 * quits, and Rate opens the game's store page. The buttons are children of the window sprite, so
 * their positions are given relative to the window, and they are also registered as touch areas on
 * the scene so it can route touches to them. Every sprite is built in onLoad.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class RateScene extends VisibleMonitoringScene {

    private Sprite spriteWindow;

    private DoubleSwitchStaticSprite buttonCancel, buttonExit, buttonRate;

    /**
     * With touch area binding on, a button keeps getting move and up events after its down event,
     * even if the finger leaves it.
     */
    public RateScene() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onLoad() {
        // The window sits at (156, 120); the button offsets below subtract this position.
        spriteWindow = new Sprite(156, 120, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_WINDOW_ID));

        ITextureRegion trCancel = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CANCEL_TILED_ID);
        TiledTextureRegion textureRegionCancel = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trCancel.getTextureX(), (int) trCancel.getTextureY(), (int) trCancel.getWidth(), (int) trCancel.getHeight(), 1, 2, false);
        // Subtracting the window position turns the screen coordinate into a window-local one: 171
        // - 156 = 15 across, 286 - 120 = 166 down.
        buttonCancel = new DoubleSwitchStaticSprite(171 - spriteWindow.getX(), 286 - spriteWindow.getY(), textureRegionCancel) {

            @Override
            protected void onButtonPress() {
                // Only this overlay is hidden; the main activity keeps running.
                RateScene.this.hide();
                super.onButtonPress();
            }

        };

        ITextureRegion trExit = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.EXIT_TILED_ID);
        TiledTextureRegion textureRegionExit = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trExit.getTextureX(), (int) trExit.getTextureY(), (int) trExit.getWidth(), (int) trExit.getHeight(), 1, 2, false);
        buttonExit = new DoubleSwitchStaticSprite(326 - spriteWindow.getX(), 286 - spriteWindow.getY(), textureRegionExit) {

            @Override
            protected void onButtonPress() {
                // Saving and exiting both go through the main activity; this scene does no saving
                // of its own.
                ZombieActivity.mainActivity.saveSettingsAndExit();
                super.onButtonPress();
            }

        };

        ITextureRegion trRate = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_TILED_ID);
        TiledTextureRegion textureRegionRate = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trRate.getTextureX(), (int) trRate.getTextureY(), (int) trRate.getWidth(), (int) trRate.getHeight(), 1, 2, false);
        buttonRate = new DoubleSwitchStaticSprite(482 - spriteWindow.getX(), 286 - spriteWindow.getY(), textureRegionRate) {

            @Override
            protected void onButtonPress() {
                // Clears the flag before leaving the app, so the change is made even if the store
                // page never opens.
                MainSaveData.optionShowReset = false;
                Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.brivarix.zombies_on_a_plane");

                // Открываем ссылку
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                ZombieActivity.mainActivity.startActivity(openlink);

                super.onButtonPress();
            }

        };

        // Only the window is attached to the scene; the buttons draw through it as its children.
        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonExit);
        spriteWindow.attachChild(buttonCancel);
        spriteWindow.attachChild(buttonRate);

        // Touch areas are registered on the scene even though the buttons are window children,
        // because the scene routes the touches.
        registerTouchArea(buttonRate);
        registerTouchArea(buttonCancel);
        registerTouchArea(buttonExit);

    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
