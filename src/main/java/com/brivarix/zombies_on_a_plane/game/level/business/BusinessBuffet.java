/*
 * Draws the business-class buffet and links it to three nearby locations. Props reflect saved
 * events: the axe is shown until "zombie_get_axe" is set, and the box and shift images appear once
 * their "open" events are set. Back leads to "room"; the side buttons are disabled.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessBuffet extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room");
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
        getBackgroundLayer().setBackground("scenes/business/buffet.jpg");
        // The axe image stays until the zombie event is stored.
        if (!getDB().isEvent("|business|-zombie_get_axe")){
            EasyImg spAxe = new EasyImg(new EasyTexture("scenes/business/things/buffet_axe.png", 256, 128), 69, 164);
            attachChild(spAxe);
        }
        if (getDB().isEvent("|business|-box_open")){
            EasyImg spBox = new EasyImg(new EasyTexture("scenes/business/things/buffet_box.png", 256, 256), 147, 91);
            attachChild(spBox);
        }

        if (getDB().isEvent("|business|-shift_open")){
            EasyImg spShift = new EasyImg(new EasyTexture("scenes/business/things/buffet_shift.png", 256, 256), 328, 85);
            attachChild(spShift);
        }

        // The three location touch areas are registered whether or not the matching props are
        // shown.
        registerTouchArea(locationManager.createTouchLocation("box", 160, 120, 160, 160));
        registerTouchArea(locationManager.createTouchLocation("tea", 512, 204, 235, 180));
        registerTouchArea(locationManager.createTouchLocation("shift", 420, 90, 135, 130));

    }

    @Override
    protected void onUnloadLevel() {

    }
}
