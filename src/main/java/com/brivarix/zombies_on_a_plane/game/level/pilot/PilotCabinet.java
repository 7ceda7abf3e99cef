/*
 * A cabinet location that stays closed until the "spoon" item is used on it. Using it records
 * "|pilot|-cabinet_open" and shows the open cabinet with a knife pickup, and later loads show the
 * open state directly. The back button returns to "pilot_right".
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotCabinet extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_right");
    }

    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {

    }

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationLeftButton() {

    }

    /**
     * Draws the open cabinet over the background and adds the knife as a pickup through
     * createThing, with its own event key and item name.
     */
    private void loadOpen() {
        EasyTexture openTexture = new EasyTexture("scenes/pilot/things/cabinet_open.png", 512, 512);
        attachChild(new EasyImg(openTexture, 294, 0));

        EasyTexture knifeTexture = new EasyTexture("scenes/pilot/things/cabinet_knife.png", 128, 256);
        createThing(new EasyImg(knifeTexture, 431, 190), "|pilot|_get_knife", "knife_3");
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/cabinet.jpg");
        // The event is stored through getDB, so the open state persists across visits.
        if (!getDB().isEvent("|pilot|-cabinet_open")) {

            createTouchHandItem(300, 0, 500, 480, "spoon", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // The event is recorded before the open state is drawn.
                    getDB().setEvent("|pilot|-cabinet_open");
                    loadOpen();
                    return true;
                }
            }, new IRunnableTouch(){
                @Override
                public boolean onTouch() {
                    // The second callback only plays the closed-box sound and returns false.
                    MainStateAudio.getSoundPacker().play("close_box.mp3");
                    return false;
                }
            });
        } else {
            loadOpen();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
