/*
 * Close-up of the window reached from the right seat: one tap on the window area records
 * "|economy|-window_close" and attaches the closed-window image, and later loads attach that image
 * straight away.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyWindow extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_right_seat");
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
        getBackgroundLayer().setBackground("scenes/economy/window.jpg");

        // The tap area is registered only while the event is unset.
        if (!getDB().isEvent("|economy|-window_close")) {

            createTouch(352, 84, 230, 300, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // The event is saved before the image is attached, so the closed state
                    // persists even if the location is left right away.
                    getDB().setEvent("|economy|-window_close");

                    attachChild(new EasyImg(new EasyTexture("scenes/economy/things/window_close.png", 256, 512), 352, 84));
                    return true;
                }
            });

        } else {
            // Same texture and position as the tap handler, so a reload matches what the tap
            // produced.
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/window_close.png", 256, 512), 352, 84));
        }
    }

    @Override
    protected void onUnloadLevel() {
    }
}
