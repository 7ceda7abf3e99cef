/*
 * Builds the right-seat scene with a window hotspot, then either a code-entry puzzle or its solved
 * result, chosen by the saved "|economy|-enter_code_1" event. While that event is unset, tapping
 * the seat area hides the HUD task button and shows a CodePanel. Solving the panel records the
 * event, attaches the box and the knife pickup, restores the task button and removes the seat
 * touch. While the panel is visible, scene touches go to it instead of the location, and unloading
 * restores the task button and releases the panel.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;

import org.andengine.input.touch.TouchEvent;

public class EconomyRightSeat extends AbstractGameLocation {

    /**
     * Non-null only when the level loaded with the puzzle unsolved; onUnloadLevel and
     * onSceneTouchEvent depend on that null check.
     */
    private CodePanel codePanel;

    //menu buttons check
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back returns to the cabin location registered under "economy_room"; the left and right
        // buttons are disabled.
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

    @Override
    protected void onLoadLevel() {

        getBackgroundLayer().setBackground("scenes/economy/right_seat.jpg");

        registerTouchArea(locationManager.createTouchLocation("economy_window", 300, 0, 290, 150));

        if (!getDB().isEvent("|economy|-enter_code_1")) {

            // Held in a final local so the anonymous panel below can unregister it once the code
            // is solved; otherwise tapping the seat would reopen the panel.
            final EasyTouchShape touch = createTouch(340, 230, 160, 115, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // The task button is hidden while the panel is open and shown again on both
                    // exit paths of the panel.
                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().hideTaskButton();
                    codePanel.show();
                    return false;
                }
            });

            //enter code panel
            codePanel = new CodePanel("1094") {
                @Override
                protected void onButtonExitPress() {
                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
                    codePanel.hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey() {

                    // Saving the event first makes every later load take the else branch, which
                    // draws the same box and knife without the puzzle.
                    EconomyRightSeat.this.getDB().setEvent("|economy|-enter_code_1");

                    EconomyRightSeat.this.attachChild(new EasyImg(new EasyTexture("scenes/economy/things/r_seat_box.png", 256, 256), 288, 137));

                    // createThing gets the pickup's own event key and item name, exactly as in the
                    // already-solved branch below.
                    EconomyRightSeat.this.createThing(new EasyImg(new EasyTexture("scenes/economy/things/r_seat_knife.png", 256, 64), 341, 247), "|economy|-get_knife", "knife_2");

                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
                    codePanel.hide();

                    EconomyRightSeat.this.unregisterTouchArea(touch);

                    super.onEnterRightKey();
                }
            };
            codePanel.load();
            attachChild(codePanel);

        } else {
            // Same textures and coordinates as the solve callback, so a reload after solving looks
            // the same as the moment of solving.
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/r_seat_box.png", 256, 256), 288, 137));

            createThing(new EasyImg(new EasyTexture("scenes/economy/things/r_seat_knife.png", 256, 64), 341, 247), "|economy|-get_knife", "knife_2");
        }
    }

    @Override
    protected void onUnloadLevel() {

        // Restores the button in case the level is left while the panel still has it hidden.
        MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();

        if (codePanel != null) {
            codePanel.unload();
            codePanel = null;
        }
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // The panel handles touches exclusively while shown and its result is returned, so
        // hotspots underneath cannot fire.
        if (codePanel != null && codePanel.isShow()) {
            return codePanel.onSceneTouchEvent(pSceneTouchEvent);
        }

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
