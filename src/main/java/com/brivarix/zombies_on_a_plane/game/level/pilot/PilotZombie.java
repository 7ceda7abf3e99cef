/*
 * Shows the zombie view reached back from "pilot_panel", where items are placed in order: first
 * the map, then the ruler and the compass on top of it. Each placement saves an event and draws
 * its image, and reloads redraw anything placed earlier from those events. When both the ruler and
 * the compass are set, checkItems gives "paper_2" once.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class PilotZombie extends AbstractGameLocation {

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
        locationManager.onChangeLocation("pilot_panel");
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

    private void checkItems() {
        // Runs after either tool is drawn. For example, if the ruler is placed first, the compass
        // is still unset and nothing happens; placing the compass then passes the test, gives
        // "paper_2" and saves "|pilot|-get_paper_2". On later loads with both set, that saved
        // event makes both calls skip.
        if (getDB().isEvent("|pilot|-set_ruler") && getDB().isEvent("|pilot|-set_compass") &&
                !getDB().isEvent("|pilot|-get_paper_2")) {
            locationManager.onPickUpThings("paper_2");
            getDB().setEvent("|pilot|-get_paper_2");
        }
    }

    private void loadRuler() {
        attachChild(new EasyImg(
                new EasyTexture("scenes/pilot/things/zombie_ruler.png", 256, 128),
                429, 194
        ));

        checkItems();
    }

    private void loadCompass() {
        attachChild(new EasyImg(
                new EasyTexture("scenes/pilot/things/zombie_compass.png", 128, 128),
                585, 234
        ));

        checkItems();
    }

    /**
     * The ruler and compass touches are created only here, after the map is placed, so neither
     * tool can be used before the map.
     */
    private void loadMap() {
        attachChild(new EasyImg(
                new EasyTexture("scenes/pilot/things/zombie_map.png", 512, 512),
                368, 133
        ));

        if (!getDB().isEvent("|pilot|-set_ruler")) {
            createTouchHandItem(325, 0, 245, 480, "ruler", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // Saves the event before drawing, so checkItems inside loadRuler already sees
                    // the ruler as set.
                    getDB().setEvent("|pilot|-set_ruler");
                    loadRuler();
                    return true;
                }
            });
        } else {
            loadRuler();
        }

        if (!getDB().isEvent("|pilot|-set_compass")) {
            createTouchHandItem(580, 0, 220, 480, "compass", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // Saves the event before drawing, so checkItems inside loadCompass already
                    // sees the compass as set.
                    getDB().setEvent("|pilot|-set_compass");
                    loadCompass();
                    return true;
                }
            });
        } else {
            loadCompass();
        }
    }

    /*============================================
     *      Load Level
     * ============================================
     */

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/zombie.jpg");

        // Until the map is placed, the only touch here takes the "map" item; after that, loadMap
        // runs directly on every load.
        if (!getDB().isEvent("|pilot|-set_map")) {
            createTouchHandItem(0, 0, 800, 480, "map", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-set_map");
                    loadMap();
                    return true;
                }
            });
        } else {
            loadMap();
        }
    }

    /*============================================
     *      Unload Level
     * ============================================
     */

    @Override
    protected void onUnloadLevel() {

    }
}
