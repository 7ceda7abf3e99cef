package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotRight extends AbstractGameLocation {

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/right.jpg");
        // The navigation areas are registered in every state; only the overlays depend on the
        // events.
        registerTouchArea(locationManager.createTouchLocation("pilot_cabinet", 526, 235, 274, 245));
        registerTouchArea(locationManager.createTouchLocation("pilot_safe", 450, 0, 350, 150));
        if (getDB().isEvent("|pilot|-cabinet_open")) attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/right_open.png", 128, 256), 600, 291));
        if (getDB().isEvent("|pilot|-safe_open")) attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/right_safe_open.png", 128, 128), 540, 0));
    }

    @Override
    protected void onUnloadLevel() {

    }

    /**
     * This scene offers neither back nor right navigation.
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

    /**
     * Only the left button is enabled, and it leads to pilot_room.
     */
    @Override
    public boolean isLeftButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("pilot_room");
    }
}
