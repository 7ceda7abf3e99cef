/*
 * Opened right box scene: on load it draws the open-box background and a revolver item that
 * createThing ties to the |economy|-get_revolver event and the item name revolver_not_loaded. Back
 * returns to economy_room, and both side buttons are off.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyRightBoxOpen extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_room");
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

    //REVOLVER
    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/economy/right_box_open.jpg");

        // The revolver picture sits at (165, 144) on the open-box background.
        createThing(new EasyImg(new EasyTexture("scenes/economy/things/rb_revolver.png", 256, 128), 165, 144), "|economy|-get_revolver", "revolver_not_loaded");
    }

    @Override
    protected void onUnloadLevel() {

    }
}
