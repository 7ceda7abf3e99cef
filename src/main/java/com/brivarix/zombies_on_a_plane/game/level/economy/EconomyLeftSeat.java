/*
 * Left seat scene with pliers to pick up, a belt cut with knife_2, and a code lock over a box that
 * holds a magnet. The lock is a CodePanel built with the code string 0336. While the lock is
 * shown, onSceneTouchEvent sends all touches to it and the HUD task button is hidden. The
 * |economy|-enter_code_2 event in getDB() decides on each load whether the lock is built or the
 * opened box and magnet are drawn directly.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;

import org.andengine.input.touch.TouchEvent;

public class EconomyLeftSeat extends AbstractGameLocation {
    /**
     * Set only while the code is not yet entered and null otherwise; the null checks in unload and
     * touch routing allow for both cases.
     */
    private CodePanel codePanel;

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

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/economy/left_seat.jpg");

        //PLIERS
        createThing(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_pliers.png", 256, 128), 253, 248), "|economy|-get_pliers", "pliers");
        //CUT KNIFE FOR BELT
        createTouchSwapItems(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_belt.png", 128, 256), 381, 253), "|economy|-get_belt", "belt", "knife_2", false);

        //ENTER CODE FOR MAGNET
        if(!getDB().isEvent("|economy|-enter_code_2")) {
            // The returned shape is kept so the right-code handler can unregister it, after which
            // the lock cannot be reopened on this visit.
            final EasyTouchShape touch = createTouch(472, 88, 180, 140, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().hideTaskButton();
                    codePanel.show();
                    return false;
                }
            });

            // The panel is assigned before any touch can fire, so the touch callback above never
            // sees a null codePanel.
            codePanel = new CodePanel("0336"){
                @Override
                protected void onButtonExitPress() {
                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
                    codePanel.hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey() {
                    getDB().setEvent("|economy|-enter_code_2");
                    // EconomyLeftSeat.this is needed because, inside the anonymous CodePanel, a
                    // plain attachChild would resolve to the panel's own method and attach the box
                    // to the panel.
                    EconomyLeftSeat.this.attachChild(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_box.png", 256, 256), 472, 89));
                    createThing(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_magnet.png", 128, 128), 493, 149), "|economy|-get_magnet", "magnet");
                    // Brings back the task button that was hidden when the panel opened.
                    MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
                    codePanel.hide();
                    EconomyLeftSeat.this.unregisterTouchArea(touch);
                    super.onEnterRightKey();
                }
            };
            codePanel.load();
            attachChild(codePanel);

        } else {
            // Same box and magnet as the right-code handler draws, so the opened box looks the
            // same after entering the code and after a reload.
            attachChild(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_box.png", 256, 256), 472, 89));
            createThing(new EasyImg(new EasyTexture("scenes/economy/things/l_seat_magnet.png", 128, 128), 493, 149), "|economy|-get_magnet", "magnet");
        }
    }

    @Override
    protected void onUnloadLevel() {
        // Shown whether or not the panel was open, so leaving mid-entry does not leave the task
        // button hidden.
        MainState.instance.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
        if(codePanel != null) {
            codePanel.unload();
            codePanel = null;
        }
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        // Same routing as the book in the left box: while the panel is shown it alone receives
        // each touch.
        if(codePanel != null && codePanel.isShow()) {
            return codePanel.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
