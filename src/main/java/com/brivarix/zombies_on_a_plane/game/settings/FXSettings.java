/*
 * Stores the sound-effects option in MainSaveData while remembering the player's own choice, so
 * turnOffFX can mute for a while and turnOnFX restore it.
 */
package com.brivarix.zombies_on_a_plane.game.settings;

import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

public class FXSettings{

    private boolean isTurnUsed;
    private boolean isTurnOnFX;

    /**
     * Restores only after some turn call has already been made; the first call just marks one.
     */
    public void turnOnFX(){
        if (isTurnUsed) setFX(isTurnOnFX);
        isTurnUsed = true;
    }

    public void turnOffFX(){
        isTurnUsed = true;
        boolean preFX = isTurnOnFX;
        setFX(false);
        isTurnOnFX = preFX;
    }

    public void setFX(boolean fx){
        MainSaveData.optionFX = fx;
        isTurnOnFX = fx;
    }

    public boolean isFXOn() {
        return MainSaveData.optionFX;
    }
}
