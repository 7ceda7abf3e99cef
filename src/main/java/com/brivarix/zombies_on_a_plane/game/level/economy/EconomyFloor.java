/*
 * Floor scene that runs a three-step chain, with each step stored as an event in getDB(). The
 * knife_2 item sets |economy|-floor_cut and switches to the cut background. The spring item then
 * sets |economy|-floor_spring and shows the spring, and a plain touch sets |economy|-floor_open
 * and opens a passage to economy_far_floor. onLoadLevel, loadCut and loadSpring each test their
 * own event and either wait for a touch or call the next step at once. A reload therefore replays
 * the chain up to the stage reached.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyFloor extends AbstractGameLocation {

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

    /**
     * Last stage: draws the open floor and turns the same rectangle used by the earlier touches
     * into a link to the far floor scene.
     */
    private void loadOpen() {
        attachChild(new EasyImg(new EasyTexture("scenes/economy/things/floor_open.png", 512, 512), 310, 96));
        registerTouchArea(locationManager.createTouchLocation("economy_far_floor", 100, 0, 600, 480));
    }

    private void loadSpring() {
        if(!getDB().isEvent("|economy|-floor_open")) {
            // Kept final so the open touch can detach the spring picture before loadOpen draws the
            // open floor.
            final EasyImg img = new EasyImg(new EasyTexture("scenes/economy/things/floor_spring.png", 256, 128), 334, 204);
            attachChild(img);
            createTouch(100, 0, 600, 480, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-floor_open");
                    img.detachSelf();
                    loadOpen();
                    return true;
                }
            });
        } else {
            loadOpen();
        }
    }

    private void loadCut() {
        // Set first, so the cut background shows whether the spring is still needed or already
        // placed.
        getBackgroundLayer().setBackground("scenes/economy/floor_cut.jpg");

        if(!getDB().isEvent("|economy|-floor_spring")) {
            createTouchHandItem(100, 0, 600, 480, "spring", false, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-floor_spring");
                    loadSpring();
                    return true;
                }
            });
        } else {
            loadSpring();
        }
    }

    @Override
    protected void onLoadLevel() {
        if(!getDB().isEvent("|economy|-floor_cut")) {
            getBackgroundLayer().setBackground("scenes/economy/floor.jpg");

            createTouchHandItem(100, 0, 600, 480, "knife_2", false, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-floor_cut");
                    loadCut();
                    return true;
                }
            });
        } else {
            loadCut();
        }


    }

    @Override
    protected void onUnloadLevel() {

    }
}
