/*
 * Shows the handbags close-up in one of two states, chosen by the persisted
 * "|baggage|-handbags_open_box" event. While the event is unset, the closed background is shown
 * with a touch area tied to the "knife" item. Its handler records the event and then swaps in the
 * open view, which is the background plus the fishing-rod thing. The back button returns to
 * baggage_room, and both side buttons are disabled.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageHandbags extends AbstractGameLocation {

    @Override
    protected void onLoadLevel() {
        // Because the state lives in the event store, later loads skip the knife area and go
        // straight to the open view.
        if (!getDB().isEvent("|baggage|-handbags_open_box")) {
            getBackgroundLayer().setBackground("scenes/baggage/handbags.jpg");
            createTouchHandItem(290, 145, 270, 180, "knife", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // The event is recorded before the view changes, so leaving and re-entering
                    // shows the open bag rather than asking for the knife again.
                    getDB().setEvent("|baggage|-handbags_open_box");
                    loadOpen();
                    return true;
                }
            });
        } else {
            loadOpen();
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("baggage_room");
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

    private void loadOpen() {
        // Only the background is replaced here; createThing gets the fishing-rod image, its pickup
        // event key and the item name "fishing_rod".
        getBackgroundLayer().setBackground("scenes/baggage/handbags_open.jpg");
        createThing(new EasyImg(new EasyTexture("scenes/baggage/things/handbags_fish.png", 128, 256), 387, 194), "|baggage|-get_fishing_rod", "fishing_rod");
    }

}
