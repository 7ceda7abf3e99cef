/*
 * Far window scene with two steps kept in getDB(). A plain touch on the window area sets
 * |economy|-f_window_close and closes it. Using the butt item on the same area then sets
 * |economy|-f_window_butt and swaps the closed picture for one with the butt in it. onLoadLevel
 * checks the first event and loadClose the second, so reopening the scene redraws whichever step
 * was reached. Back leads to economy_far_seat.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyFarWindow extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_far_seat");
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

    /**
     * The closed-window image is kept in a final local so the touch callback can detach it before
     * it attaches the butt image, which leaves one of the two pictures on screen.
     */
    private void loadClose() {
        if(!getDB().isEvent("|economy|-f_window_butt")) {
            final EasyImg imgClose = new EasyImg(new EasyTexture("scenes/economy/things/f_window_close.png", 256, 256), 436, 117);
            attachChild(imgClose);
            createTouchHandItem(430, 110, 155, 260, "butt", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-f_window_butt");
                    imgClose.detachSelf();
                    // Same image and position (436, 116) as the else branch below, one pixel above
                    // the closed image, so both paths draw the same.
                    attachChild(new EasyImg(new EasyTexture("scenes/economy/things/f_window_butt.png", 256, 256), 436, 116));
                    return true;
                }
            });
        } else {
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/f_window_butt.png", 256, 256), 436, 116));
        }
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/economy/far_window.jpg");

        if(!getDB().isEvent("|economy|-f_window_close")) {
            // Same rectangle as the butt touch in loadClose: the window area is tapped plain first
            // and then with the item.
            createTouch(430, 110, 155, 260, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-f_window_close");
                    loadClose();
                    return true;
                }
            });
        } else {
            loadClose();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
