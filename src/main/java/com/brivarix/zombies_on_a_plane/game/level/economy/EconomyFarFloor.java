/*
 * Far floor scene of the economy area: on load it sets the far_floor background and places a
 * bullet picture, Back leads to economy_floor, and both side buttons are turned off.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyFarFloor extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_floor");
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
        getBackgroundLayer().setBackground("scenes/economy/far_floor.jpg");

        // The bullet picture at (269, 226) goes to createTouchSwapItems with the event key
        // |economy|-get_bullet, the item name bullet, the other item name magnet_belt and the flag
        // true.
        createTouchSwapItems(new EasyImg(new EasyTexture("scenes/economy/things/far_floor_bullet.png", 128, 128), 269, 226), "|economy|-get_bullet", "bullet", "magnet_belt", true);
    }

    @Override
    protected void onUnloadLevel() {

    }
}
