/*
 * Acts as the hub of the pilot area: left and right lead to "pilot_left" and "pilot_right", and
 * there is no back. On load it picks one touch area and adds overlay images based on events saved
 * in other pilot locations.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotRoom extends AbstractGameLocation {


    /*============================================
     *      Locations
     * ============================================
     */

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
        locationManager.onChangeLocation("pilot_right");
    }

    @Override
    public boolean isLeftButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("pilot_left");
    }

    /*============================================
     *      Load Level
     * ============================================
     */

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/room.jpg");

        // Only one of the two touch targets exists at a time. The right seat can be entered until
        // its zombie is killed, and after that this view offers a region leading to "pilot_panel"
        // instead.
        if (getDB().isEvent("|pilot|-rs_zombie_dead")) {
            registerTouchArea(locationManager.createTouchLocation("pilot_panel", 216, 180, 385, 200));
        } else {
            registerTouchArea(locationManager.createTouchLocation("pilot_right_seat", 490, 205, 225, 170));
        }

        // "|pilot|-set_map" is saved by PilotZombie when the map is used there, and this image
        // then shows the map in the room as well.
        if (getDB().isEvent("|pilot|-set_map")) {
            attachChild(new EasyImg(
                    new EasyTexture("scenes/pilot/things/room_map.png", 128, 128),
                    653, 272
            ));
        }

        // "|pilot|-shift_open" is saved by PilotShift after its screws are removed and the panel
        // is pressed.
        if (getDB().isEvent("|pilot|-shift_open")) {
            attachChild(new EasyImg(
                    new EasyTexture("scenes/pilot/things/room_shift.png", 256, 256),
                    0, 227
            ));
        }

    }

    /*============================================
     *      Unload Level
     * ============================================
     */

    @Override
    protected void onUnloadLevel() {

    }
}
