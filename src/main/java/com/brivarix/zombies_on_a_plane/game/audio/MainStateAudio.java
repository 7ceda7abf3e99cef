/*
 * Adds audio to the menu and game scene switching inherited from the texture packer base. The
 * first menu load creates and loads the sound and music managers, and other code reaches them
 * through the static getters, as ManagerSoundAntirepeat does. Entering the menu restarts the menu
 * music at full volume. Entering the game leaves that music playing but lowers it to 0.17.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

public class MainStateAudio extends MainStateTexturePacker {

    /**
     * Static so the getters work without an instance; null until the first onLoadMenu has run.
     */
    private static MusicManagerPack musicPacker;
    private static SoundManagerPack soundPacker;
    private boolean isFirstGameLoad;
    private boolean isFirstLoad = true;

    private void loadResources() {
        soundPacker = new SoundManagerPack();
        soundPacker.load();
        musicPacker = new MusicManagerPack();
        musicPacker.load();
    }

    public static MusicManagerPack getMusicPacker() {
        return musicPacker;
    }

    public static SoundManagerPack getSoundPacker() {
        return soundPacker;
    }

    @Override
    public void showMainMenuScene() {
        // Needs onLoadMenu to have loaded the managers already, otherwise musicPacker is null
        // here.
        super.showMainMenuScene();
        musicPacker.musicOff();
        musicPacker.playMenu();
        musicPacker.getMenuPack().setVolume(1f);
    }

    @Override
    public void showGameScene() {
        super.showGameScene();
        musicPacker.getMenuPack().setVolume(0.17f);
    }

    @Override
    protected void onLoadMenu() {
        super.onLoadMenu();
        // The flag makes later menu loads reuse the managers instead of creating and loading them
        // again.
        if (isFirstLoad) {
            isFirstLoad = false;
            loadResources();
        }
        isFirstGameLoad = true;
    }

    @Override
    protected void onLoadGame() {
        super.onLoadGame();
    }
}
