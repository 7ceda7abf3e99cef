/*
 * Builds a scene that returns only to "room" via the back button; it sets a background, registers
 * three named touch areas made by the location manager, and overlays two images whose presence
 * depends on stored event flags.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessSitting extends AbstractGameLocation {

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
        getBackgroundLayer().setBackground("scenes/business/sitting.jpg");

        // Each area is built from a name plus four numbers by the location manager and registered
        // so touches on it reach that area.
        registerTouchArea(locationManager.createTouchLocation("window", 430, 0, 190, 120));
        registerTouchArea(locationManager.createTouchLocation("computer", 80, 120, 160, 230));
        registerTouchArea(locationManager.createTouchLocation("sitting_table", 240, 30, 175, 225));

        // The cup is drawn only until the "get_cup" event exists; BusinessSittingTable passes that
        // same key to createThing, so picking the cup up there hides it here on the next load.
        if(!getDB().isEvent("|business|-get_cup")){
            attachChild (new EasyImg(
                    new EasyTexture("scenes/business/things/sitting_cup.png", 64, 128),
                    571f, 304f)
            );
        }
        // The opposite test: the computer image appears only after the "comp_open" event has been
        // stored.
        if(getDB().isEvent("|business|-comp_open")){
            attachChild (new EasyImg(
                    new EasyTexture("scenes/business/things/sitting_comp.png", 256, 256),
                    112f, 173f)
            );
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
