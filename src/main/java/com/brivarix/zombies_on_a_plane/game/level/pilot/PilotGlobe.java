/*
 * Shows the globe close-up, which stays shut until "key_5" is used on it. After that, the
 * "|pilot|-globe_open" event makes every later load show the open globe at once, with a compass
 * offered as a thing. The back button leads to "pilot_left".
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotGlobe extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_left");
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
     * Shared by the unlock handler and the already-open path, so both show the same layout.
     */
    private void loadOpen() {
        EasyImg imgGlobe = new EasyImg(new EasyTexture("scenes/pilot/things/globe_open.png", 512, 512), 63, 13);
        attachChild(imgGlobe);

        EasyImg imgGlobeCompass = new EasyImg(new EasyTexture("scenes/pilot/things/globe_compass.png", 128, 256), 337, 81);
        createThing(imgGlobeCompass, "|pilot|-get_compass", "compass");

    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/globe.jpg");

        if (!getDB().isEvent("|pilot|-globe_open")) {
            // Touch area spanning x 100 to 700 and y 0 to 480 and bound to "key_5". Its handler
            // stores the event before calling loadOpen, so the open state survives leaving the
            // scene.
            createTouchHandItem(100, 0, 600, 480, "key_5", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-globe_open");
                    loadOpen();
                    return true;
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
