/*
 * Shows the plate close-up, whose contents depend on the persisted "|baggage|-set_pipe" event.
 * Until a pipe has been placed, a touch area tied to the "pipe" item is registered over the plate.
 * Touching it with the pipe records the event and draws the placed pipe, plus a paper thing that
 * can be taken. On later loads the pipe and paper are drawn at once, and the back button leads to
 * baggage_switch.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggagePlate extends AbstractGameLocation {

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/baggage/plate.jpg");
        // The background is set before this check in both cases, so loadPipe only has to add the
        // overlays.
        if (!getDB().isEvent("|baggage|-set_pipe")) {
            createTouchHandItem(330, 40, 150, 260, "pipe", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // Recording the event before drawing keeps the pipe in place across reloads
                    // and stops the pipe area from being offered again.
                    getDB().setEvent("|baggage|-set_pipe");
                    loadPipe();
                    return true;
                }
            });
        } else {
            loadPipe();
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("baggage_switch");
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
    protected void onUnloadLevel() {
    }

    @Override
    public void changeLocationLeftButton() {

    }

    private void loadPipe() {
        // The pipe is a plain attached image, while the paper goes through createThing with its
        // own event key and the name "paper_3".
        attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/plate_pipe.png", 256, 128), 392, 103));
        createThing(new EasyImg(new EasyTexture("scenes/baggage/things/plate_paper.png", 256, 128), 393, 211), "|baggage|-get_paper", "paper_3");
    }

}
