/*
 * Shows a yes/no confirmation window for resetting saved data. Yes replaces the database with a
 * fresh one and closes the window; No just closes it. The buttons are children of the window
 * sprite, so their positions are window-local, and they are registered as touch areas on the scene
 * so it can route touches to them. onLoad builds everything, and onResetData is protected so a
 * subclass can change what the reset does.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResetScene extends VisibleMonitoringScene {

    private Sprite spriteWindow;

    private DoubleSwitchStaticSprite buttonYes, buttonNo;

    public ResetScene() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * The order matters: the old store is deleted first, a new helper is then put in the shared
     * static field so later code uses it, and finally the current in-memory settings are written
     * back into it, so settings survive the reset.
     */
    protected void onResetData() {
        ZombieActivity.database.deleteDatabase();
        // The base context is used to create the new helper.
        ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());
        MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
    }

    @Override
    protected void onLoad() {
        spriteWindow = new Sprite(156, 120, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_WINDOW_ID));

        ITextureRegion trYes = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.YES_TILED_ID);
        TiledTextureRegion textureRegionYes = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trYes.getTextureX(), (int) trYes.getTextureY(), (int) trYes.getWidth(), (int) trYes.getHeight(), 1, 2, false);
        // Window-local position: 224 - 156 = 68 across, 264 - 120 = 144 down.
        buttonYes = new DoubleSwitchStaticSprite(224 - spriteWindow.getX(), 264 - spriteWindow.getY(), textureRegionYes) {

            @Override
            protected void onButtonPress() {
                // The data is reset before the window hides, so the reset has already run by the
                // time the window closes.
                onResetData();
                ResetScene.this.hide();
                super.onButtonPress();
            }

        };

        ITextureRegion trNo = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.NO_TILED_ID);
        TiledTextureRegion textureRegionNo = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trNo.getTextureX(), (int) trNo.getTextureY(), (int) trNo.getWidth(), (int) trNo.getHeight(), 1, 2, false);
        // Window-local position: 415 - 156 = 259 across, 264 - 120 = 144 down.
        buttonNo = new DoubleSwitchStaticSprite(415 - spriteWindow.getX(), 264 - spriteWindow.getY(), textureRegionNo) {

            @Override
            protected void onButtonPress() {
                ResetScene.this.hide();
                super.onButtonPress();
            }

        };

        // Each button is attached to the window for drawing and registered on the scene for touch.
        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonYes);
        registerTouchArea(buttonYes);
        spriteWindow.attachChild(buttonNo);
        registerTouchArea(buttonNo);

    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
