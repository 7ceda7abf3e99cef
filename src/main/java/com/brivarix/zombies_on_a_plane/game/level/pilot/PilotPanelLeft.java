package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotPanelLeft extends AbstractGameLocation {

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/panel_left.jpg");
        createThing(new EasyImg(new EasyTexture("scenes/pilot/things/panel_left_ruler.png", 1024, 256), 0, 168), "|pilot|-get_ruler", "ruler");
    }

    @Override
    protected void onUnloadLevel() {

    }

    /**
     * Back is the only enabled button and leads to pilot_panel. The side buttons report disabled
     * and do nothing.
     */
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_panel");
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
}
