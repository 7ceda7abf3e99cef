/*
 * Plays level 0 and checks the HUD. It steps into spots and back, then opens the item panel, which
 * puts the picked item in the first toolbar slot. It then opens the toolbar, which makes that item
 * active, and uses the settings menu to leave for the main menu.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.MainGameHUD;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageDark;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageRoom;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageSwitch;

import org.junit.Test;

public class HudTest extends GameTest {

    /**
     * Read through the static ZombieActivity.mainState on each call, so it follows whatever game
     * scene the running activity holds.
     */
    private MainGameHUD hud() {
        return ZombieActivity.mainState.mGameScene.getGameHud();
    }

    @Test
    public void arrowsToolbarItemPanelAndSettingsServeThePlayer() {
        startLevel(0);
        go(60, 265);
        assertTrue(location() instanceof BaggageSwitch);
        back();
        assertTrue(location() instanceof BaggageDark);
        go(60, 265);
        // After this tap in the switch view, back lands in BaggageRoom instead of BaggageDark.
        tap(290, 230);
        back();
        assertTrue(location() instanceof BaggageRoom);
        go(435, 358);
        back();
        assertTrue(location() instanceof BaggageRoom);

        go(435, 358);
        tap(312, 220);
        idle(0.3);
        assertTrue(hud().getPanelThingsGameHUD().isShow());
        tap(400, 240);
        assertFalse(hud().getPanelThingsGameHUD().isShow());
        assertEquals("knife", ZombieActivity.database.getValue("toolbar_0", ""));

        tap(54, 426);
        idle(0.5);
        assertTrue(toolbar().isShowToolbar());
        // The knife's slot is looked up by item type, so the taps follow it wherever the toolbar
        // puts it.
        float[] knife = slotCentre(slot("knife"));
        tap(knife[0], knife[1]);
        idle(0.6);
        assertEquals("knife", toolbar().getToolbarItemActive().item[0].type);
        tap(knife[0], knife[1]);
        tap(knife[0], knife[1]);
        assertTrue(hud().getPanelThingsGameHUD().isShow());
        tap(400, 240);
        tap(54, 426);
        idle(0.5);
        assertFalse(toolbar().isShowToolbar());

        tap(400, 24);
        idle(0.6);
        assertTrue(hud().getSettingsGameHUD().isMenuShow());
        tap(400, 135);
        idle(1);
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        assertFalse(ZombieActivity.mainState.mGameScene.isShow());
        // After leaving through settings this event reads false, even though the knife went to
        // toolbar_0.
        assertFalse(event("|baggage|-get_knife"));
    }
}
