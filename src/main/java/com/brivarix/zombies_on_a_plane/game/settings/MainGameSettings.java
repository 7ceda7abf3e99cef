/*
 * Groups one MusicSettings and one FXSettings, created with this object; the getters always return
 * those same instances.
 */
package com.brivarix.zombies_on_a_plane.game.settings;

public class MainGameSettings {

    private MusicSettings musicSettings = new MusicSettings();
    private FXSettings fxSettings = new FXSettings();

    public MusicSettings getMusicSettings() {
        return musicSettings;
    }

    public FXSettings getFXSettings(){
        return fxSettings;
    }
}
