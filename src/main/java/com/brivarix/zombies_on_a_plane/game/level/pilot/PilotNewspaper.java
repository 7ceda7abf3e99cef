/*
 * Shows the newspaper close-up with a spoon offered as a thing; the back button returns to
 * "pilot_left".
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotNewspaper extends AbstractGameLocation {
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

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/newspaper.jpg");

        // The spoon image is built on every load and handed to createThing with the event key
        // "|pilot|-get_spoon" and the name "spoon".
        EasyImg imgSpoon = new EasyImg(new EasyTexture("scenes/pilot/things/newspaper_spoon.png", 256, 64), 506, 307);
        createThing(imgSpoon, "|pilot|-get_spoon", "spoon");
    }

    @Override
    protected void onUnloadLevel() {

    }
}
