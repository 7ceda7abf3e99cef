/*
 * Draws the central baggage room from persisted events and routes touches to the close-up
 * locations. Each event that marks an opened object adds its own overlay image on top of the room
 * background. The zombie has three exclusive looks, and the touch areas registered afterwards send
 * the player to each sub-location. The door-card region becomes a zombie region once the card door
 * is open. The room has no back or side buttons, so leaving it only happens through these touch
 * areas.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageRoom extends AbstractGameLocation {

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/baggage/room.jpg");

        // The seven overlay checks are independent, so any mix of opened objects can appear
        // together. Children attached later are drawn over earlier ones, so this order decides
        // which overlay wins where they overlap.
        if (getDB().isEvent("|baggage|-open_floor")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_floor_open.png", 512, 256), 417, 313));
        }
        // This flag is the same one BaggageHandbags sets, so opening the bag there changes how the
        // room looks here.
        if (getDB().isEvent("|baggage|-handbags_open_box")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_handbags_open.png", 128, 128), 228, 300));
        }
        if (getDB().isEvent("|baggage|-open_box")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_box_open.png", 128, 128), 223, 187));
        }
        if (getDB().isEvent("|baggage|-open_boxes")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_boxes_open.png", 64, 512), 578, 87));
        }
        if (getDB().isEvent("|baggage|-shaft_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_shaft.png", 256, 512), 154, 0));
        }
        if (getDB().isEvent("|baggage|-shift_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_shift_open.png", 128, 128), 34, 191));
        }
        // The safe overlay follows the "|baggage|-open_safe" event that BaggageSafe sets when the
        // right code is entered.
        if (getDB().isEvent("|baggage|-open_safe")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_safe_open.png", 128, 256), 515, 257));
        }

        // The else-if chain shows at most one zombie image, checked in order dead, awake, seated.
        // For example, with both zombie_dead and door_card_open set, only the dead image is
        // attached. With no zombie event set, no zombie is drawn at all. The seated image sits one
        // unit lower (y 113) than the other two.
        if (getDB().isEvent("|baggage|-zombie_dead")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_zombie_dead.png", 128, 256), 347, 112));
        } else if (getDB().isEvent("|baggage|-zombie_wake_up_last")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_zombie_awake.png", 128, 256), 347, 112));
        } else if (getDB().isEvent("|baggage|-door_card_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/room_zombie_seat.png", 128, 256), 347, 113));
        }
        // Each call registers an area built by locationManager for the named location. Nothing is
        // removed here, so the set of areas is fixed for as long as this room stays loaded.
        registerTouchArea(locationManager.createTouchLocation("baggage_switch", 0, 180, 120, 170));
        registerTouchArea(locationManager.createTouchLocation("baggage_handbags", 191, 302, 140, 80));
        registerTouchArea(locationManager.createTouchLocation("baggage_floor", 340, 302, 190, 112));
        registerTouchArea(locationManager.createTouchLocation("baggage_box", 237, 204, 110, 100));
        registerTouchArea(locationManager.createTouchLocation("baggage_far_floor", 302, 391, 300, 90));
        registerTouchArea(locationManager.createTouchLocation("baggage_boxes", 583, 88, 160, 340));
        registerTouchArea(locationManager.createTouchLocation("baggage_safe", 520, 270, 60, 100));
        registerTouchArea(locationManager.createTouchLocation("baggage_shaft", 125, 0, 185, 85));
        // The door-card and zombie areas share the same rectangle. The event picks which location
        // that spot opens, so only one of the two is ever registered.
        if (!getDB().isEvent("|baggage|-door_card_open")) {
            registerTouchArea(locationManager.createTouchLocation("baggage_door_card", 350, 100, 115, 200));
        } else {
            registerTouchArea(locationManager.createTouchLocation("baggage_zombie", 350, 100, 115, 200));
        }
    }

    /**
     * Returning false here matches the empty changeLocationBackButton. Other locations come back
     * to this room with onChangeLocation("baggage_room").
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
    public void onUnloadLevel() {
    }

    @Override
    public void changeLocationLeftButton() {

    }

}
