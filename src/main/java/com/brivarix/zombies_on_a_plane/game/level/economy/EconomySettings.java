/*
 * Shows the settings compartment. Until "|economy|-settings_enter_code" is saved, a SetPanel
 * guards it and is opened by a touch area near the top. Solving the panel saves the event and
 * calls loadOpen, which reveals the mask overlay and the key pickup, and later loads call loadOpen
 * directly. While the panel is shown it takes every scene touch.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

//ячейка с пультом
public class EconomySettings extends AbstractGameLocation {

    /**
     * Stays null when the level loads with the compartment already open.
     */
    private SetPanel panel;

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
     * Shared by the solve callback and the already-solved branch so both give the same result; the
     * pickup has its own event key and the item name "key_3".
     */
    private void loadOpen() {
        attachChild(new EasyImg(new EasyTexture("scenes/economy/things/settings_mask.png", 512, 512), 486, 15));

        createThing(new EasyImg(new EasyTexture("scenes/economy/things/settings_key.png", 128, 256), 556, 267), "|economy|-get_key_3", "key_3");
    }

    @Override
    protected void onLoadLevel() {

        getBackgroundLayer().setBackground("scenes/economy/settings.jpg");

        if (!getDB().isEvent("|economy|-settings_enter_code")) {

            panel = new SetPanel() {
                @Override
                protected void onButtonExitPress() {
                    panel.hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey() {

                    // Saved before drawing, so the touch handler below and any later load treat
                    // the compartment as open.
                    getDB().setEvent("|economy|-settings_enter_code");

                    loadOpen();

                    panel.hide();

                    super.onEnterRightKey();

                }
            };
            panel.load();
            attachChild(panel);

            // This touch stays registered after solving; the event check then makes it report the
            // tap as handled instead of reopening the panel.
            createTouch(300, 0, 200, 200, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    if (getDB().isEvent("|economy|-settings_enter_code")) {
                        return true;
                    } else {
                        panel.show();
                    }
                    return false;
                }
            });

        } else {

            loadOpen();
        }
    }

    @Override
    protected void onUnloadLevel() {
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // Returns true regardless of what the panel reports, so no touch falls through to the
        // location while the panel is up.
        if (panel != null && panel.isShow()) {
            panel.onSceneTouchEvent(pSceneTouchEvent);
            return true;
        }

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
