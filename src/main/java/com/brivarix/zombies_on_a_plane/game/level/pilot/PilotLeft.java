/*
 * Builds the left side of the cockpit, where five touch areas are tied to the radio, newspaper,
 * globe, shift and figure locations and the right button leads to "pilot_room". Stored events add
 * overlays: an open-shift image, and either the completed figures or a single placed figure.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotLeft extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {

    }

    @Override
    public boolean isRightButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationRightButton() {
        locationManager.onChangeLocation("pilot_room");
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
        getBackgroundLayer().setBackground("scenes/pilot/left.jpg");

        // All areas are registered on every load, whatever events are stored.
        registerTouchArea(locationManager.createTouchLocation("pilot_radio", 0, 210, 225, 130));
        registerTouchArea(locationManager.createTouchLocation("pilot_newspaper", 0, 350, 290, 130));

        registerTouchArea(locationManager.createTouchLocation("pilot_globe", 280, 210, 130, 150));
        registerTouchArea(locationManager.createTouchLocation("pilot_shift", 437, 280, 210, 136));
        registerTouchArea(locationManager.createTouchLocation("pilot_figure", 0, 37, 305, 160));



        // This check is independent of the figure events, so the open shift can appear alongside
        // either figure image.
        if (getDB().isEvent("|pilot|-shift_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/left_shift_open.png", 256, 256), 426, 265));
        }

        // "figure_complete" takes precedence over "set_figure", so at most one of the two figure
        // images is attached.
        if (getDB().isEvent("|pilot|-figure_complete")) {
            attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/left_figures_complete.png", 256, 128), 62, 71));
        } else {
            if (getDB().isEvent("|pilot|-set_figure")) {
                attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/left_figure.png", 64, 128), 113, 82));
            }
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
