/*
 * Makes mode switches unload the scene being left and load the one being shown before the parent
 * changes visibility, camera and state.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

public class MainStateLoadMonitoring extends MainState {

    protected void onLoadGame() {
        mMainMenuScene.unload();
        mGameScene.load();
    }

    protected void onLoadMenu() {
        mGameScene.unload();
        mMainMenuScene.load();
    }

    @Override
    public void showMainMenuScene() {
        onLoadMenu();
        super.showMainMenuScene();
    }

    @Override
    public void showGameScene() {
        onLoadGame();
        super.showGameScene();
    }
}
