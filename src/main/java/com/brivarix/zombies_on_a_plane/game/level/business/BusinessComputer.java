/*
 * Runs the business-class computer location in three saved states: unpowered, power item placed
 * ("comp_set_power"), and open ("comp_open"). The background and the power sprite are chosen from
 * those events on load, and one touch area over the screen moves the state forward each tap.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessComputer extends AbstractGameLocation {

    private EasyImg spPower;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("sitting");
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

    private void loadPower(){
        spPower = new EasyImg(new EasyTexture("scenes/business/things/comp_power.png", 512, 256), 0, 277);
        attachChild(spPower);
    }

    @Override
    protected void onLoadLevel() {
        if (!getDB().isEvent("|business|-comp_open")){
            getBackgroundLayer().setBackground("scenes/business/computer_close.jpg");
            if (getDB().isEvent("|business|-comp_set_power")){
                loadPower();
            }
        }else{
            getBackgroundLayer().setBackground("scenes/business/computer.jpg");
        }

        // Each tap moves one step: with the power item in hand it places power; once power is
        // placed, a tap removes the power sprite and opens the computer; when open, it moves to
        // "computer_ui". spPower is set whenever "comp_set_power" is set and the computer is not
        // open, because either onLoadLevel or the previous tap called loadPower.
        createTouch(60, 100, 400, 300, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                if (!getDB().isEvent("|business|-comp_open")){
                    if (getDB().isEvent("|business|-comp_set_power")){
                        spPower.detachSelf();
                        getBackgroundLayer().setBackground("scenes/business/computer.jpg");
                        getDB().setEvent("|business|-comp_open");
                    }else if (locationManager.isNowItem("power")){
                        locationManager.onThrownItem("power");
                        getDB().setEvent("|business|-comp_set_power");
                        loadPower();
                    }
                }else{
                    locationManager.onChangeLocation("computer_ui");
                }
                return false;
            }
        });
    }

    @Override
    protected void onUnloadLevel() {

    }
}
