/*
 * Runs a pause window that slides down from above the screen and back up. It is toggled by a
 * button hanging below the window's edge and holds a save button inside. A full-screen black
 * rectangle fades to half alpha while the window is down. isMenuShow picks the slide direction and
 * isMenuAnimate blocks new toggles while a slide runs; both are set only from the slide modifiers'
 * callbacks. The save button hides this HUD through the game HUD, writes the saved data to the
 * database and returns to the main menu.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class SettingsGameHUD extends VisibleMonitoringScene {

    private static final float MAX_REC_ALPHA = 0.5f;
    private static final float TIME_ANIMATION = 0.4f;

    private Rectangle backgroundRec;
    private SpriteBatch spWindow;
    private DoubleSwitchStaticSprite settingsButton;

    private ITiledTextureRegion settingsTiledTextureRegion;
    private ITextureRegion textureRegionWindow;

    /**
     * Reused on every toggle; each is reset before it is registered again, because a finished
     * modifier does not run again otherwise.
     */
    private IEntityModifier moveYModifierShow, moveYModifierHide;
    private IEntityModifier alphaModifierBackShow, alphaModifierBackHide;

    /**
     * isMenuShow becomes true when the show slide finishes and false when the hide slide finishes;
     * isMenuAnimate is true from a slide's start until its end.
     */
    private boolean isMenuShow, isMenuAnimate;

    private DoubleSwitchStaticSprite buttonSave;
    private ITiledTextureRegion textureRegionSave;

    /**
     * Splits the packed settings region into two frames side by side (2 columns, 1 row) and the
     * save region into two frames stacked vertically (1 column, 2 rows); float texture coordinates
     * are truncated to ints.
     */
    private void loadTextures() {
        ITextureRegion textureRegion;
        textureRegion = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.SETTINGS_TILED_ID);

        settingsTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
                (int)textureRegion.getTextureX(), (int)textureRegion.getTextureY(),
                (int)textureRegion.getWidth(), (int)textureRegion.getHeight(),
                2, 1, false);

        textureRegionWindow = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.PAUSE_WINDOW_ID);

        textureRegion = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.SAVE_TILED_ID);

        textureRegionSave = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
                (int) textureRegion.getTextureX(), (int) textureRegion.getTextureY(),
                (int) textureRegion.getWidth(), (int) textureRegion.getHeight(),
                1, 2, false);
    }

    public SettingsGameHUD() {
        super();
        // With binding enabled, the touch area that first gets a down or move event keeps
        // receiving that gesture's later events even after the finger leaves its bounds.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public boolean isMenuShow() {
        return isMenuShow;
    }

    public boolean isMenuAnimate() { return isMenuAnimate; }

    @Override
    public void onKeyDown(int pKeyCode, KeyEvent pEvent) {

    }

    @Override
    protected void onLoad() {
        loadTextures();

        //Rectangle

        backgroundRec = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        backgroundRec.setColor(0, 0, 0);
        // Starts fully transparent; only the alpha modifiers darken it.
        backgroundRec.setAlpha(0);
        attachChild(backgroundRec);

        spWindow = new SpriteBatch(MainStateTexturePacker.hudTexturePack.getTexture(), 1, ZombieActivity.vertexBufferObjectManager);
        spWindow.draw(textureRegionWindow, 0, 0, textureRegionWindow.getWidth(), textureRegionWindow.getHeight(), 1, 1, 1, 1);
        // Starts with its whole height above the screen, e.g. a 300-high window sits at y = -300,
        // and is centered horizontally.
        spWindow.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - textureRegionWindow.getWidth() / 2, -textureRegionWindow.getHeight());
        spWindow.submit();
        attachChild(spWindow);

        //ButtonSave

        buttonSave = new DoubleSwitchStaticSprite(0, 0, textureRegionSave) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getGameHud().hideSettingsHUD();
                MainSaveData.updateDatabaseFromData(ZombieActivity.database);
                ZombieActivity.mainState.showMainMenuScene();
                super.onButtonPress();
            }
        };

        buttonSave.setPosition(16, 107);
        spWindow.attachChild(buttonSave);
        registerTouchArea(buttonSave);

        //ButtonOpen

        settingsButton = new DoubleSwitchStaticSprite(0, 0, settingsTiledTextureRegion) {
            @Override
            protected void onButtonPress() {

                ZombieActivity.mainState.mGameScene.getGameHud().showSettingsHUD();

                // Presses during a slide are ignored; otherwise the current state chooses between
                // sliding down and sliding back up.
                if (!isMenuAnimate) {
                    if (!isMenuShow) {
                        // Clearing first removes any leftover modifier, so only one slide drives
                        // the window.
                        spWindow.clearEntityModifiers();
                        moveYModifierShow.reset();
                        spWindow.registerEntityModifier(moveYModifierShow);
                    } else {
                        spWindow.clearEntityModifiers();
                        moveYModifierHide.reset();
                        spWindow.registerEntityModifier(moveYModifierHide);
                    }
                }
            }
        };

        // Sits at the window's bottom edge in window coordinates, so with the window hidden at y =
        // -height the button lands at scene y 0 and stays visible.
        settingsButton.setPosition(textureRegionWindow.getWidth() / 2 - settingsButton.getWidth() / 2, textureRegionWindow.getHeight());
        registerTouchArea(settingsButton);
        settingsButton.setAllowAnimation(false);
        spWindow.attachChild(settingsButton);

        // Built after spWindow is positioned, so the show slide starts at y = -height and moves
        // only y, to 0, with a back-out ease that overshoots slightly before settling. The press
        // handler and these callbacks refer to modifiers assigned later in onLoad, which works
        // because they run only after loading.
        moveYModifierShow = new MoveModifier(TIME_ANIMATION, spWindow.getX(), spWindow.getX(), spWindow.getY(), 0, EaseBackOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // Starts the backdrop fade from 0 to MAX_REC_ALPHA alongside the slide.
                backgroundRec.clearEntityModifiers();
                alphaModifierBackShow.reset();
                backgroundRec.registerEntityModifier(alphaModifierBackShow);
                isMenuAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                backgroundRec.clearEntityModifiers();
                isMenuAnimate = false;
                isMenuShow = true;
                super.onModifierFinished(pItem);
            }
        };

        // Slides from y = 0 back to -height with a back-in ease that dips slightly downward before
        // rising.
        moveYModifierHide = new MoveModifier(TIME_ANIMATION, spWindow.getX(), spWindow.getX(), 0, -textureRegionWindow.getHeight(), EaseBackIn.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // Fades the backdrop from MAX_REC_ALPHA back to 0 alongside the slide.
                alphaModifierBackHide.reset();
                backgroundRec.registerEntityModifier(alphaModifierBackHide);
                isMenuAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isMenuAnimate = false;
                isMenuShow = false;
                super.onModifierFinished(pItem);
            }
        };

        alphaModifierBackShow = new AlphaModifier(TIME_ANIMATION, 0, MAX_REC_ALPHA) ;

        alphaModifierBackHide = new AlphaModifier(TIME_ANIMATION, MAX_REC_ALPHA, 0) ;
    }

    @Override
    protected void onUnload() {
        settingsButton.detachSelf();
        settingsButton.dispose();
        settingsButton = null;
    }

}
