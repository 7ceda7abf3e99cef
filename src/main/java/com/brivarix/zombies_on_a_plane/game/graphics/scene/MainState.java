/*
 * Root scene that owns the main menu and the game scene, attaches both, and sends key and touch
 * input to whichever one sceneState marks as active. Each show method switches child visibility,
 * sets the camera zoom and centre for that mode, and records the state. The constructor also
 * publishes itself as the static instance that other code uses to reach these scenes.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game.MainGameScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.MainMenuScene;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class MainState extends Scene {
    /**
     * Static and defaults to 0, which is MAIN_MENU_STATE, so the menu receives input until
     * showGameScene runs.
     */
    private static int sceneState;
    private static final int GAME_STATE = 1;
    private static final int MAIN_MENU_STATE = 0;
    public MainMenuScene mMainMenuScene;
    public MainGameScene mGameScene;

    public static MainState instance;

    public MainState() {
        mMainMenuScene = new MainMenuScene();
        mGameScene = new MainGameScene();
        instance = this;
        attachChild(mMainMenuScene);
        attachChild(mGameScene);
    }

    public void showMainMenuScene() {
        mMainMenuScene.show();
        mGameScene.hide();

        ZombieActivity.mCamera.setZoomFactor(1.0f);
        ZombieActivity.mCamera.setCenter(Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2);
        sceneState = MAIN_MENU_STATE;
    }

    public void showTransitionMainMenuScene() {
        // The switch to the menu waits until the pre-game screen's out animation completes, then
        // is posted to the update thread.
        mGameScene.getPreGameScreen().startAnimationOut(new Runnable() {
            @Override
            public void run() {
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        showMainMenuScene();
                    }
                });
            }
        });
    }


    public void showGameScene() {
        mMainMenuScene.hide();
        mGameScene.show();

        ZombieActivity.mCamera.setZoomFactor(0.8875f);
        ZombieActivity.mCamera.setCenter(400, 275);
        sceneState = GAME_STATE;
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (sceneState == MAIN_MENU_STATE)
            mMainMenuScene.onKeyDown(keyCode, event);
        else if (sceneState == GAME_STATE)
            mGameScene.onKeyDown(keyCode, event);
    }


    private Scene getScene() {
        if (sceneState == MAIN_MENU_STATE)
            return mMainMenuScene;
        else if (sceneState == GAME_STATE)
            return mGameScene;
        return null;
    }


    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        if (sceneState == MAIN_MENU_STATE)
            mMainMenuScene.onSceneTouchEvent(pSceneTouchEvent);
        else if (sceneState == GAME_STATE)
            mGameScene.onSceneTouchEvent(pSceneTouchEvent);

        // The active child gets the event first; super still runs afterwards, so this scene's own
        // touch handling applies as well.
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

}
