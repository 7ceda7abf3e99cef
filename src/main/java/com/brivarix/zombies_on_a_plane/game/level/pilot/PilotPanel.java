/*
 * Shows the control panel, whose back button returns to "pilot_room". Touch areas are tied to two
 * panel views, the puzzle in "pilot_game" and "pilot_zombie". Once the puzzle has stored
 * "|pilot|-game_complete", a box image is drawn at 365, 101, inside the puzzle's touch area.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotPanel extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_room");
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
        getBackgroundLayer().setBackground("scenes/pilot/panel.jpg");

        registerTouchArea(locationManager.createTouchLocation("pilot_panel_left", 140, 70, 150, 87));
        registerTouchArea(locationManager.createTouchLocation("pilot_panel_down", 220, 160, 126, 80));

        // This area stays registered after the puzzle is solved; PilotGame then opens on its
        // finished scene.
        registerTouchArea(locationManager.createTouchLocation("pilot_game", 344, 96, 130, 90));


        registerTouchArea(locationManager.createTouchLocation("pilot_zombie", 650, 300, 145, 140));


        // The same event that PilotGame sets on a win and reads on load.
        if (getDB().isEvent("|pilot|-game_complete")) {
            attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/panel_box.png", 128, 128), 365, 101));
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
