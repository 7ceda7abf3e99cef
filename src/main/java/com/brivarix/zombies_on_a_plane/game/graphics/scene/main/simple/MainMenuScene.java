/*
 * Main menu root scene that owns every menu sub-scene, sequences their animations and decides
 * which one receives touches. onLoad creates and loads all children and hooks their callbacks into
 * one chain: the logo animation shows the interface and settings, the interface animation starts
 * the banner, Play opens level select, and a chosen level fades out into the game scene. onShow
 * rebuilds the save database and either plays that chain from the logo or, after
 * startOnLevelSelect, jumps straight to level select with a fade-in. isAllowMenuTouchable blocks
 * input until an animation end re-enables it.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.texture.SpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.AdHelper;
import com.brivarix.zombies_on_a_plane.util.LocationHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MainMenuScene extends VisibleMonitoringScene {

    private MenuInterface menuInterface;
    private MenuLogo menuLogo;
    private SpriteBatch menuBackgroundSpriteBatch;
    private LevelSelectScene levelSelectScene;
    private ResetScene resetScene;
    private RateScene rateScene;
    private HelpScene helpScene;
    private SettingsScene settingsScene;
    private FadeInOutScene fadeOutScene;
    private BannerScene bannerScene;

    /**
     * Counts updates since load so the first frame after onLoad skips the update pass.
     */
    private int managerUpdateValue = 0;
    private boolean isAllowMenuTouchable;

    /**
     * Set by startOnLevelSelect and consumed by the next onShow, which clears it.
     */
    private boolean isStartOnLevelSelect;
    private int indexLevelVisibleOnLevelSelect;
    /**
     * Level picked in level select, read when the fade-out finishes to choose the game's start
     * location.
     */
    private int indexLevel;

    public MainMenuScene(){

        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Must be called before the scene is shown; only the next onShow honours it.
     */
    public void startOnLevelSelect(int indexLevel){

        isStartOnLevelSelect = true;
        indexLevelVisibleOnLevelSelect = indexLevel;
    }

    /**
     * Rebuilds the save database while keeping level unlocks: the flags lvl_open_1 to lvl_open_3
     * are read first, the database is deleted and recreated, settings are written back through
     * MainSaveData, then the flags are restored and the activity reloads its game data. Level 0
     * has no flag because it is never locked.
     */
    private void prepareDatabase(){

        boolean[] lvlOpenArray = new boolean[3];

        Log.d("DebugTag", "=================");
        for(int i = 0; i < lvlOpenArray.length; i++) {

            lvlOpenArray[i] = ZombieActivity.database.isEvent("lvl_open_" + (i + 1));
            Log.d("DebugTag", "LVL" + (i + 1) + " = " + lvlOpenArray[i]);
        }
        ZombieActivity.database.deleteDatabase();
        ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());

        MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
        for(int i = 0; i < lvlOpenArray.length; i++) {

            ZombieActivity.database.setEvent("lvl_open_" + (i + 1), lvlOpenArray[i]);
            Log.d("DebugTag", "LVL_" + (i + 1) + " = " + lvlOpenArray[i]);
        }
        ZombieActivity.mainActivity.updateGameDataFromDatabase();
    }

    @Override
    protected void onShow() {

        // Runs on every show, so the database is rebuilt each time the menu appears.
        prepareDatabase();

        // Touches stay blocked until one of the animation-end callbacks sets the flag again.
        isAllowMenuTouchable = false;

        AdHelper.getInstance().offAd();
        AdHelper.getInstance().hideAd();

        if (!isStartOnLevelSelect) {

            menuLogo.show();
            menuLogo.animate();
        } else {

            isStartOnLevelSelect = false;

            menuLogo.hide();
            menuInterface.show();
            settingsScene.show();
            levelSelectScene.show();
            // The row is centred on the requested level before locks are refreshed; the index must
            // be one of the four levels.
            levelSelectScene.getLevelMovementScene().changePositionToLevel(indexLevelVisibleOnLevelSelect);
            levelSelectScene.getLevelMovementScene().updateLevelOpen();
            fadeOutScene.show();
            fadeOutScene.startAnimateIn();
        }

        super.onShow();
    }

    @Override
    protected void onHide() {

        isAllowMenuTouchable = false;

        super.onHide();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

        // Any key opens the rate dialog unless it or the reset dialog is already up.
        if (!resetScene.isShow() && !rateScene.isShow())
            rateScene.show();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // With managerUpdateValue reset to 0 in onLoad, the first call only increments it and
        // skips updating children; every later call updates normally.
        if (managerUpdateValue == 0)
            managerUpdateValue++;
        else
            super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void onLoad() {

        managerUpdateValue = 0;

        final ITextureRegion trBackground = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BACKGROUND_ID);
        // One-sprite batch drawn once and submitted, so the background never changes.
        menuBackgroundSpriteBatch = new SpriteBatch(MainStateTexturePacker.menuTexturePack.getTexture(), 1);
        menuBackgroundSpriteBatch.draw(trBackground,
                0, 0, trBackground.getWidth(), trBackground.getHeight(), 1, 1, 1, 1);
        menuBackgroundSpriteBatch.submit();

        menuInterface = new MenuInterface(){
            @Override
            protected void onAnimateEnd() {

                // The banner animation starts only after the interface has finished animating in.
                bannerScene.startAnimation();
                super.onAnimateEnd();
            }

            @Override
            protected void onPlayButtonPress() {

                levelSelectScene.show();
                super.onPlayButtonPress();
            }

            @Override
            protected void onResetButtonPress() {
                resetScene.show();
                super.onResetButtonPress();
            }
        };
        menuInterface.load();

        resetScene = new ResetScene(){

            @Override
            protected void onResetData() {

                super.onResetData();
                // After the reset the database is rebuilt and the lock sprites resynced so level
                // select shows the flags now stored.
                prepareDatabase();
                levelSelectScene.getLevelMovementScene().updateLevelOpen();
            }
        };
        resetScene.load();

        rateScene = new RateScene();
        rateScene.load();

        helpScene = new HelpScene();
        helpScene.load();

        settingsScene = new SettingsScene(){

            @Override
            protected void onAnimationEnd() {

                isAllowMenuTouchable = true;
                super.onAnimationEnd();
            }

            @Override
            protected void onHelpButtonPress() {

                helpScene.show();
                super.onHelpButtonPress();
            }
        };
        settingsScene.load();

        menuLogo = new MenuLogo(){
            @Override
            protected void onAnimateEnd() {

                super.onAnimateEnd();
                // Both panels start fully transparent and are shown before their animations are
                // started on the update thread.
                menuInterface.setAlpha(0);
                menuInterface.show();
                settingsScene.setAlpha(0);
                settingsScene.show();

                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        menuInterface.startAnimate();
                        settingsScene.startAnimate();
                    }
                });
            }
        };
        menuLogo.load();

        levelSelectScene = new LevelSelectScene() {
            @Override
            protected void onStartGame(int index) {

                // The index is stored before the fade starts because onAnimateOutEnd reads it.
                indexLevel = index;
                fadeOutScene.show();
                fadeOutScene.startAnimateOut();
            }
        };
        levelSelectScene.load();

        fadeOutScene = new FadeInOutScene(){

            @Override
            protected void onAnimateInEnd() {

                // Fade-in end re-enables input and hides the overlay, since touches are ignored
                // while it is shown.
                isAllowMenuTouchable = true;
                hide();
            }

            @Override
            protected void onAnimateOutEnd() {

                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scene switch is posted to the update thread rather than run inside
                        // the fade callback.
                        ZombieActivity.mainState.mGameScene.setLevelStart(LocationHelper.getStartLocationFromLevelIndex(indexLevel));
                        ZombieActivity.mainState.showGameScene();
                    }
                });
            }
        };
        fadeOutScene.load();

        bannerScene = new BannerScene(){

            @Override
            protected void onAnimationFadeOutFinish() {

                isAllowMenuTouchable = true;
                super.onAnimationFadeOutFinish();
            }
        };
        bannerScene.load();

        // Attach order sets draw order: later children draw over earlier ones, so the fade overlay
        // and banner cover everything else.
        attachChild(menuBackgroundSpriteBatch);

        attachChild(settingsScene);
        attachChild(menuInterface);
        attachChild(resetScene);
        attachChild(rateScene);
        attachChild(helpScene);
        attachChild(menuLogo);
        attachChild(levelSelectScene);
        attachChild(fadeOutScene);
        attachChild(bannerScene);
    }

    @Override
    protected void onUnload() {

        menuBackgroundSpriteBatch.detachSelf();
        menuBackgroundSpriteBatch.dispose();
        menuBackgroundSpriteBatch = null;

        menuInterface.detachSelf();
        menuInterface.unload();
        menuInterface = null;

        settingsScene.detachSelf();
        settingsScene.unload();
        settingsScene = null;

        menuLogo.detachSelf();
        menuLogo.unload();
        menuLogo = null;

        resetScene.detachSelf();
        resetScene.unload();
        resetScene = null;

        rateScene.detachSelf();
        rateScene.unload();
        rateScene = null;

        helpScene.detachSelf();
        helpScene.unload();
        helpScene = null;

        levelSelectScene.detachSelf();
        levelSelectScene.unload();
        levelSelectScene = null;

        fadeOutScene.detachSelf();
        fadeOutScene.unload();
        fadeOutScene = null;

        bannerScene.detachSelf();
        bannerScene.unload();
        bannerScene = null;

        // Clearing handlers and touch areas is deferred to the update thread.
        ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                clearUpdateHandlers();
                clearTouchAreas();
            }
        });
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // When input is allowed and no fade is showing, only the topmost open dialog gets the
        // event, checked as level select, reset, rate, help; with none open, interface and
        // settings both receive it. Otherwise the banner gets touches only while shown and not
        // animating.
        if (isAllowMenuTouchable && !(fadeOutScene != null && fadeOutScene.isShow())) {

            if (levelSelectScene.isShow())
                levelSelectScene.onSceneTouchEvent(pSceneTouchEvent);
            else if (resetScene.isShow())
                resetScene.onSceneTouchEvent(pSceneTouchEvent);
            else if (rateScene.isShow())
                rateScene.onSceneTouchEvent(pSceneTouchEvent);
            else if (helpScene.isShow())
                helpScene.onSceneTouchEvent(pSceneTouchEvent);
            else {

                if (menuInterface.isShow())
                    menuInterface.onSceneTouchEvent(pSceneTouchEvent);

                if (settingsScene.isShow())
                    settingsScene.onSceneTouchEvent(pSceneTouchEvent);
            }
        } else if (bannerScene != null && bannerScene.isShow() && !bannerScene.isAnimate())
            bannerScene.onSceneTouchEvent(pSceneTouchEvent);

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
