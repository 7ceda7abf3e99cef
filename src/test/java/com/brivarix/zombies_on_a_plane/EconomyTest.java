/*
 * Plays the economy level, index 1, after writing lvl_open_1. It checks each saved event on the
 * way to killing the zombie, and the settings-panel route to the left box and its book. It also
 * checks that wrong wheel digits give nothing, and that taps on an open code panel do not reach
 * the seat behind.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRightBoxOpen;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRightSeat;

import org.junit.Test;

public class EconomyTest extends GameTest {

    @Test
    public void theWholeLevel() {
        unlockLevels(1);
        startLevel(1);
        go(640, 345);
        tap(420, 287);
        idle(0.5);
        // The four code wheels are turned these counts; the event shows that the count set was
        // accepted.
        wheels(1, 0, 9, 4);
        assertTrue(event("|economy|-enter_code_1"));
        pick(361, 267);
        assertTrue(event("|economy|-get_knife"));
        back();

        go(140, 323);
        pick(273, 268);
        select("knife_2");
        pick(401, 273);
        tap(562, 158);
        idle(0.5);
        wheels(0, 3, 3, 6);
        pick(513, 169);
        assertTrue(event("|economy|-get_magnet"));
        back();
        combine("knife_2", "pliers");
        // Toolbar sizes after each combine; belt and magnet merge into one item, so the count
        // drops from 4 to 3.
        assertEquals(4, toolbar().getToolbarItemList().size());
        combine("belt", "magnet");
        assertEquals(3, toolbar().getToolbarItemList().size());
        // slot throws if the merged item is missing.
        slot("magnet_belt");

        go(542, 228);
        select("knife_2");
        tap(473, 368);
        idle(0.5);
        select("pliers");
        pick(431, 323);
        assertTrue(event("|economy|-get_spring"));
        back();

        go(383, 438);
        select("knife_2");
        tap(400, 240);
        idle(0.5);
        select("spring");
        tap(400, 240);
        idle(0.5);
        tap(400, 240);
        idle(0.5);
        assertTrue(event("|economy|-floor_open"));
        go(400, 240);
        select("magnet_belt");
        pick(289, 246);
        assertTrue(event("|economy|-get_bullet"));
        back();
        back();

        go(617, 55);
        // Six sliders moved down the given steps before the box opens.
        slide(4, 0, 2, 3, 4, 2);
        assertTrue(event("|economy|-rb_open"));
        back();
        go(617, 55);
        // Coming back shows the open-box location, so the open state lasts after leaving.
        assertTrue(location() instanceof EconomyRightBoxOpen);
        pick(185, 164);
        assertTrue(event("|economy|-get_revolver"));
        // The loaded revolver that this makes is the item selected for the zombie below.
        combine("bullet", "revolver_not_loaded");
        back();

        go(380, 287);
        tap(400, 240);
        idle(1);
        select("revolver");
        tap(400, 240);
        idle(3);
        assertTrue(event("|economy|-zombie_dead"));
        tap(400, 240);
        idle(3);
        assertLevelSelectOn(2);
    }

    @Test
    public void theSettingsPanelGivesTheKeyToTheLeftBoxAndItsBook() {
        unlockLevels(1);
        startLevel(1);
        go(733, 156);
        tap(400, 100);
        idle(0.5);
        tap(345, 142);
        idle(0.4);
        tap(432, 142);
        idle(0.4);
        tap(432, 214);
        idle(0.8);
        // Three taps on the panel, with pauses, enter the settings code.
        assertTrue(event("|economy|-settings_enter_code"));
        pick(576, 287);
        assertTrue(event("|economy|-get_key_3"));
        back();

        go(145, 75);
        select("key_3");
        tap(400, 240);
        idle(0.5);
        tap(400, 240);
        idle(0.5);
        assertTrue(event("|economy|-lb_down"));
        tap(400, 220);
        idle(0.5);
        // The left box's book panel is shown after the tap on the lowered box.
        assertTrue(((LoadMonitoringScene) field(location(), "bookPanel")).isShow());
    }

    @Test
    public void digitsThatAreNotTheCodeLeaveThePanelOpenAndGiveNothing() {
        unlockLevels(1);
        startLevel(1);
        go(640, 345);
        tap(420, 287);
        idle(0.5);
        // Wrong counts leave the code panel showing and set no event. The tap at the item's place
        // then gives no knife.
        wheels(1, 1, 1, 1);
        assertTrue(((LoadMonitoringScene) field(location(), "codePanel")).isShow());
        assertFalse(event("|economy|-enter_code_1"));
        tap(361, 200);
        idle(0.5);
        assertFalse(event("|economy|-get_knife"));
    }

    @Test
    public void theSeatCodePanelsKeepTheirTapsFromTheSeatBehind() {
        unlockLevels(1);
        startLevel(1);
        go(640, 345);
        tap(420, 287);
        idle(0.5);
        tap(330, 140);
        idle(0.7);
        // The tap moved to the seat behind, and its code panel is already showing.
        assertTrue(location() instanceof EconomyRightSeat);
        assertTrue(((LoadMonitoringScene) field(location(), "codePanel")).isShow());
        tap(761, 79);
        back();

        go(140, 323);
        tap(562, 158);
        idle(0.5);
        // (273, 268) is the first spot picked in this location in theWholeLevel. With the code
        // panel open the tap must not reach it, so get_pliers stays unset.
        tap(273, 268);
        idle(0.3);
        assertFalse(event("|economy|-get_pliers"));
    }

    /**
     * Slider i stands at SLIDER_X[i], and after s steps it sits at SLIDER_Y[s], so a slider takes
     * at most six steps and there are at most six sliders.
     */
    private static final float[] SLIDER_X = {313, 349, 383, 418, 452, 487};
    private static final float[] SLIDER_Y = {74, 95, 117, 143, 169, 196};

    /** Moves the right box's sliders down the given number of steps each, tapping each where it stands. */
    private void slide(int... steps) {
        for (int slider = 0; slider < steps.length; slider++) {
            for (int step = 0; step < steps[slider]; step++) {
                // Each tap hits where the slider sits after its earlier steps, offset by 16 and 10
                // into the knob. For example, four steps on slider 0 tap x = 329 at y = 84, 105,
                // 127 and 153.
                tap(SLIDER_X[slider] + 16, SLIDER_Y[step] + 10);
                idle(0.4);
            }
        }
        idle(0.5);
    }
}
