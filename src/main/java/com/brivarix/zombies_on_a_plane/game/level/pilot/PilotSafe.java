/*
 * Shows a code safe reached from "pilot_right". While "|pilot|-safe_open" is unset, touching the
 * right half opens a CodePanelSafe overlay, and while that overlay is shown it receives every
 * scene touch. Entering the right code and then leaving the panel saves the event, drops the old
 * touch and shows the open safe with a map and a figure to take. Later visits skip the panel and
 * go straight to the open safe.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

public class PilotSafe extends AbstractGameLocation {

    /**
     * Remains null when the safe was already open at load, which is why onUnloadLevel and
     * onSceneTouchEvent test it first.
     */
    private CodePanelSafe panel = null;

    /*============================================
     *      Locations
     * ============================================
     */

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_right");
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

    /*============================================
     *      Things
     * ============================================
     */

    private void loadOpen() {
        attachChild(new EasyImg(
                new EasyTexture("scenes/pilot/things/safe_open.png", 512, 512),
                426, 139
        ));

        createThing(new EasyImg(
                new EasyTexture("scenes/pilot/things/safe_map.png", 256, 64),
                436, 226
        ), "|pilot|-get_map", "map");

        createThing(new EasyImg(
                new EasyTexture("scenes/pilot/things/safe_figure.png", 128, 128),
                564, 158
        ), "|pilot|-get_figure", "figure");
    }

    /*============================================
     *      Load Level
     * ============================================
     */

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/safe.jpg");

        if (!getDB().isEvent("|pilot|-safe_open")) {

            panel = new CodePanelSafe() {

                // Records a correct code so onExit can tell a solved panel apart from one that was
                // simply closed.
                private boolean isOpen = false;

                @Override
                protected void onEnterRightCode() {
                    isOpen = true;
                    super.onEnterRightCode();
                }

                @Override
                protected void onExit() {
                    if (isOpen) {
                        // Drops the touch that reopens the panel before loadOpen adds the open
                        // safe and its things, so the panel cannot be shown again.
                        PilotSafe.this.clearTouchAreas();
                        PilotSafe.this.getDB().setEvent("|pilot|-safe_open");
                        loadOpen();
                    }

                    // The panel is hidden on every exit, solved or not. An unsolved safe keeps its
                    // touch, so it can be tried again.
                    hide();
                    super.onExit();
                }
            };
            panel.load();
            attachChild(panel);

            createTouch(400, 0, 400, 480, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    panel.show();
                    return false;
                }
            });
        } else {
            // Already opened on an earlier visit, so no panel is created and panel stays null.
            loadOpen();
        }
    }

    /*============================================
     *      Unload Level
     * ============================================
     */

    @Override
    protected void onUnloadLevel() {
        // Unloads the panel only when one was created on this load.
        if (panel != null)
            panel.unload();
    }

    /*============================================
     *      Events
     * ============================================
     */

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // While the panel is visible, touches go only to it, so the location's own touch areas
        // beneath do not fire.
        if (panel != null && panel.isShow()) {
            return panel.onSceneTouchEvent(pSceneTouchEvent);
        }

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
