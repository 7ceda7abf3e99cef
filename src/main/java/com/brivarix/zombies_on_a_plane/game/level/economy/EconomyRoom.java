/*
 * Draws the cabin hub, registers hotspots leading to the economy sub-locations and adds overlay
 * images for changes recorded by saved events. All three navigation buttons are disabled, so the
 * hotspots are the only way out. The right box hotspot leads to one of two location keys depending
 * on "|economy|-rb_open", and the zombie overlay prefers the dead image over the opened one.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

//зал
public class EconomyRoom extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {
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

        getBackgroundLayer().setBackground("scenes/economy/room.jpg");

        // Attached after the background is set, so the overlay draws on top of it.
        if (getDB().isEvent("|economy|-lb_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/room_lb.png", 256, 256), 140, 21));
        }

        // Each call takes a location key and a rectangle as x, y, width, height; for example the
        // zombie area spans x 320 to 440 and y 180 to 395.
        registerTouchArea(locationManager.createTouchLocation("economy_zombie", 320, 180, 120, 215));
        registerTouchArea(locationManager.createTouchLocation("economy_right_seat", 500, 280, 280, 130));
        registerTouchArea(locationManager.createTouchLocation("economy_left_seat", 0, 228, 280, 190));
        registerTouchArea(locationManager.createTouchLocation("economy_far_seat", 460, 190, 165, 77));
        registerTouchArea(locationManager.createTouchLocation("economy_settings", 666, 86, 135, 140));
        registerTouchArea(locationManager.createTouchLocation("economy_left_box", 20, 0, 250, 150));

        // Same rectangle either way; only the target location changes once the box has been
        // opened.
        if (!getDB().isEvent("|economy|-rb_open")) registerTouchArea(locationManager.createTouchLocation("economy_right_box", 507, 0, 220, 110));
        else registerTouchArea(locationManager.createTouchLocation("economy_right_box_open", 507, 0, 220, 110));

        registerTouchArea(locationManager.createTouchLocation("economy_floor", 308, 396, 150, 85));

        if (getDB().isEvent("|economy|-floor_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/room_floor_open.png", 256, 128), 280, 399));
        }

        // Dead is tested first because the zombie scene sets "zombie_dead" only after
        // "zombie_open", so both are set at that point and the dead image must win.
        if (getDB().isEvent("|economy|-zombie_dead")) {
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/room_zombie_dead.png", 256, 256), 283, 170));
        } else if (getDB().isEvent("|economy|-zombie_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/room_zombie.png", 256, 256), 295, 170));
        }
    }

    @Override
    protected void onUnloadLevel() {
    }
}
