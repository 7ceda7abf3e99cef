/*
 * Far seat scene: on load it draws the background, a butt item to pick up, and a seat that is cut
 * with knife_2 to show a spring. Back returns to economy_room, and a touch area at the top leads
 * to economy_far_window. The |economy|-seat_cut event in getDB() decides on each load whether the
 * knife step still waits or the cut is drawn at once, so the cut stays after leaving the scene.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class EconomyFarSeat extends AbstractGameLocation {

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
     * Draws the cut seat and, over it, the spring that is swapped with pliers; both the knife
     * touch and the else branch call it, so both paths give the same picture.
     */
    private void loadCut() {
        attachChild(new EasyImg(new EasyTexture("scenes/economy/things/f_seat_cut.png", 256, 256), 383, 296));
        //SEAT SPRING FOR PLIERS
        createTouchSwapItems(new EasyImg(new EasyTexture("scenes/economy/things/f_seat_spring.png", 128, 128), 411, 303), "|economy|-get_spring", "spring", "pliers", true);
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/economy/far_seat.jpg");

        //BUTT
        createThing(new EasyImg(new EasyTexture("scenes/economy/things/f_seat_butt.png", 64, 32), 454, 271), "|economy|-get_butt", "butt");

        //CUT KNIFE
        if(!getDB().isEvent("|economy|-seat_cut")) {
            // The touch rectangle starts at (383, 296), where loadCut draws the cut image; the
            // event is set before loadCut so the next load takes the else branch.
            createTouchHandItem(383, 296, 180, 145, "knife_2", false, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-seat_cut");
                    loadCut();
                    return true;
                }
            });
        } else {
            loadCut();
        }

        // Rectangle starting at (374, 0), at the top of the screen, that changes to the far window
        // scene.
        registerTouchArea(locationManager.createTouchLocation("economy_far_window", 374, 0, 426, 130));
    }

    @Override
    protected void onUnloadLevel() {

    }
}
