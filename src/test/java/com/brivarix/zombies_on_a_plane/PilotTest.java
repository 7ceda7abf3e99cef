/*
 * Plays level 3 through simulated taps. The two helpers run in order, since solveTheFigures uses
 * the figure that startAndOpenThePanel takes from the safe. theWholeLevel then ends the level,
 * another test checks the safe keypad after a wrong code, and the last follows the optional items
 * up to the radio code.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PilotTest extends GameTest {

    /**
     * Left edges of the five figure slots; swapFigures taps 40 px right of two of them at y 153,
     * so swapFigures(4, 0) taps x 633 and then x 224.
     */
    private static final float[] FIGURE_SLOT_X = {184, 294, 385, 490, 593};

    private void swapFigures(int slot, int otherSlot) {
        tap(FIGURE_SLOT_X[slot] + 40, 153);
        tap(FIGURE_SLOT_X[otherSlot] + 40, 153);
    }

    /** Spoon, knife, the safe's map and figure, key_4 and the right seat zombie: the cockpit panel opens. */
    private void startAndOpenThePanel() {
        // Level select starts only open cards, so level 3 is unlocked before it is started.
        unlockLevels(3);
        startLevel(3);
        left();
        go(145, 415);
        pick(526, 327);
        assertTrue(event("|pilot|-get_spoon"));
        back();
        right();

        right();
        go(663, 357);
        select("spoon");
        tap(550, 240);
        idle(0.5);
        pick(451, 210);
        assertTrue(event("|pilot|_get_knife"));
        back();
        go(625, 75);
        tap(600, 240);
        idle(0.5);
        // The correct code; the tap after it opens the safe, which the safe_open event confirms.
        safeKeypad("485621");
        tap(547, 69);
        idle(0.5);
        assertTrue(event("|pilot|-safe_open"));
        pick(456, 246);
        pick(584, 178);
        assertTrue(event("|pilot|-get_figure"));
        back();
        left();

        go(602, 290);
        pick(441, 133);
        assertTrue(event("|pilot|-get_key_4"));
        idle(1);
        // The knife is selected under the item type knife_3 and used on the zombie.
        select("knife_3");
        tap(575, 240);
        idle(1.5);
        assertTrue(event("|pilot|-rs_zombie_dead"));
        back();
    }

    /** The figure set on its stand and swapped into order: key_5 and the headphones. */
    private void solveTheFigures() {
        left();
        go(152, 117);
        select("figure");
        tap(250, 240);
        idle(0.5);
        // Three swaps, each exchanging slot 4 with another slot, put the figures in the order that
        // sets figure_complete.
        swapFigures(4, 0);
        swapFigures(4, 2);
        swapFigures(4, 3);
        idle(0.5);
        assertTrue(event("|pilot|-figure_complete"));
        pick(534, 282);
        pick(199, 287);
        assertTrue(event("|pilot|-get_headphones"));
        back();
        right();
    }

    @Test
    public void theWholeLevel() {
        startAndOpenThePanel();
        solveTheFigures();

        go(408, 280);
        go(283, 200);
        select("key_4");
        tap(700, 165);
        idle(0.5);
        select("headphones");
        tap(553, 45);
        idle(0.5);
        tap(377, 167);
        idle(0.8);
        // Four buttons tapped in this order, after which 4 s pass before level select is checked
        // for level 3.
        for (float[] key : new float[][] {{107, 440}, {322, 440}, {322, 360}, {107, 360}}) {
            tap(key[0], key[1]);
        }
        idle(4);
        assertLevelSelectOn(3);
    }

    @Test
    public void aWrongSafeCodeLightsRedAndTheKeypadStartsAgain() {
        unlockLevels(3);
        startLevel(3);
        right();
        go(625, 75);
        tap(600, 240);
        idle(0.5);
        safeKeypad("123456");
        // The red light is read by reflection from the location's panel. It shows after a wrong
        // code, and the right code entered next hides it, so no clear step is needed.
        assertTrue(((Sprite) field(field(location(), "panel"), "spRedLight")).isVisible());
        safeKeypad("485621");
        assertFalse(((Sprite) field(field(location(), "panel"), "spRedLight")).isVisible());
        tap(547, 69);
        idle(0.5);
        assertTrue(event("|pilot|-safe_open"));
    }

    /**
     * Left edges of the seven frog slots; each tap lands 32 px right of one, at y 187.
     */
    private static final float[] FROG_SLOT_X = {153, 228, 307, 385, 464, 542, 619};

    @Test
    public void theOptionalChainGlobeFrogsShiftRadioAndMap() {
        startAndOpenThePanel();
        solveTheFigures();
        left();
        go(345, 285);
        select("key_5");
        tap(400, 240);
        idle(0.5);
        pick(357, 101);
        assertTrue(event("|pilot|-get_compass"));
        back();
        right();

        go(408, 280);
        go(215, 113);
        pick(20, 188);
        assertTrue(event("|pilot|-get_ruler"));
        back();
        go(409, 141);
        // Fifteen slot taps in this fixed order finish the frog game; the first lands at x 307 +
        // 32 = 339.
        for (int slot : new int[] {2, 4, 5, 3, 1, 0, 2, 4, 6, 5, 3, 1, 2, 4, 3}) {
            tap(FROG_SLOT_X[slot] + 32, 187);
        }
        idle(0.5);
        assertTrue(event("|pilot|-game_complete"));
        pick(243, 221);
        pick(484, 222);
        assertTrue(event("|pilot|-get_screwdriver_2"));
        back();

        go(722, 370);
        select("map");
        tap(400, 240);
        idle(0.5);
        select("ruler");
        tap(447, 240);
        idle(0.5);
        select("compass");
        tap(690, 240);
        idle(0.5);
        assertTrue(event("|pilot|-get_paper_2"));
        tap(400, 240);
        back();
        back();

        left();
        go(542, 348);
        select("screwdriver_2");
        // Each of the four screws gets 1.6 s after its tap before the next one, then the cover is
        // tapped open.
        for (float[] screw : new float[][] {{220, 110}, {565, 110}, {230, 340}, {560, 345}}) {
            tap(screw[0], screw[1]);
            idle(1.6);
        }
        tap(300, 150);
        idle(1);
        assertTrue(event("|pilot|-shift_open"));
        pick(248, 201);
        assertTrue(event("|pilot|-get_battery"));
        back();

        go(112, 275);
        tap(400, 250);
        idle(0.5);
        select("battery");
        tap(400, 250);
        idle(0.5);
        assertTrue(event("|pilot|-radio_battery"));
        tap(400, 250);
        idle(0.5);
        // Each pair is a count and a direction: right at x 526 when positive, left at x 234
        // otherwise. That gives 4 right, 3 left, 4 right, 3 left and 1 right, 15 taps with 0.4 s
        // after each.
        for (int[] moves : new int[][] {{4, 1}, {3, -1}, {4, 1}, {3, -1}, {1, 1}}) {
            for (int i = 0; i < moves[0]; i++) {
                tap(moves[1] > 0 ? 526 : 234, 374);
                idle(0.4);
            }
        }
        idle(0.5);
        assertTrue(event("|pilot|-radio_set_code"));
    }
}
