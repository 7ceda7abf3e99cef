/*
 * Keeps the music option in MainSaveData and tells an optional listener when the value changes.
 */
package com.brivarix.zombies_on_a_plane.game.settings;

import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

public class MusicSettings {

    public interface IMusicListener {
        void onMusicOn();

        void onMusicOff();
    }

    private boolean isTurnUsed;
    private boolean isTurnOnMusic;

    private IMusicListener musicListener;

    public MusicSettings() {

    }

    public void setMusic(boolean music) {
        boolean oldData = MainSaveData.optionVolume;
        MainSaveData.optionVolume = music;
        isTurnOnMusic = music;
        // The listener fires only when the stored value actually flips, so calling setMusic(true)
        // twice calls onMusicOn at most once; with no listener set, only the value is stored.
        if (oldData != music && musicListener != null) {
            if (music) musicListener.onMusicOn();
            else musicListener.onMusicOff();
        }
    }

    public boolean isMusicOn() {
        return MainSaveData.optionVolume;
    }

    public void setMusicListener(IMusicListener musicListener) {
        this.musicListener = musicListener;
    }
}
