/*
 * Plays the business level, index 2, after writing the first two level-open events. Every test
 * begins by killing the room zombie with the axe. Local helpers turn digits and letters into tap
 * points on the door keypad and the computer keyboards. The tests cover the level's end, a long
 * path through the computer code, dark, toilet, sink and tea, and a wrong door code.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class BusinessTest extends GameTest {

    /** The room zombie killed with the first axe: the rest of the plane opens. */
    private void startAndKillTheRoomZombie() {
        // Writes lvl_open_1 and lvl_open_2 before the menu reads them, so the level select can
        // reach index 2.
        unlockLevels(2);
        startLevel(2);
        pick(671, 207);
        tap(235, 235);
        idle(2.5);
        select("axe");
        tap(330, 280);
        idle(1);
        assertTrue(event("|business|-zombie_dead"));
    }

    private void doorKeypad(String code) {
        for (char digit : code.toCharArray()) {
            // Digits '1' to '9' become 0 to 8 on a three-wide grid, and '0' becomes 10, a key of
            // its own. For example, '7' gives d = 6 and a tap at (382, 334), and '0' taps (434,
            // 371).
            int d = digit == '0' ? 10 : digit - '1';
            tap(d == 10 ? 434 : 382 + 52 * (d % 3), d == 10 ? 371 : 260 + 37 * (d / 3));
        }
        idle(0.5);
    }

    @Test
    public void theWholeLevel() {
        startAndKillTheRoomZombie();
        go(172, 317);
        pick(300, 190);
        assertTrue(event("|business|-get_card"));
        back();

        go(620, 190);
        go(590, 160);
        select("card");
        tap(555, 238);
        idle(0.5);
        assertTrue(event("|business|-set_code01"));
        doorKeypad("23071990");
        assertTrue(event("|business|-set_code02"));
        back();
        tap(435, 240);
        idle(3);
        assertLevelSelectOn(3);
    }

    private static final String[] LETTER_ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
    private static final float[] LETTER_ROW_X = {0, 42, 120};
    /**
     * Digit rows for the number keyboard, with '0' at the end of the middle row.
     */
    private static final String[] NUMBER_ROWS = {"123", "4560", "789"};

    /** Types on the computer's letter keyboard, which stands on the lower half of the screen. */
    private void typeLetters(String text) {
        for (char letter : text.toCharArray()) {
            for (int row = 0; row < 3; row++) {
                int column = LETTER_ROWS[row].indexOf(letter);
                if (column >= 0) {
                    // Keys are 80 wide and 80 tall, and 40 is added to reach the centre. For
                    // example, 'A' is row 1, column 0, so x = 42 + 0 + 40 = 82 and y = 240 + 80 +
                    // 40 = 360. A character in no row is skipped without a tap.
                    tap(LETTER_ROW_X[row] + 80 * column + 40, 240 + 80 * row + 40);
                }
            }
        }
    }

    /** Types on the number keyboard: 1 2 3 | 4 5 6 0 | 7 8 9, keys 215 wide. */
    private void typeNumbers(String digits) {
        for (char digit : digits.toCharArray()) {
            for (int row = 0; row < 3; row++) {
                int column = NUMBER_ROWS[row].indexOf(digit);
                if (column >= 0) {
                    // For example, '0' is row 1, column 3: x = 215 × 3 + 107 = 752 and y = 360.
                    tap(215 * column + 107, 240 + 80 * row + 40);
                }
            }
        }
    }

    @Test
    public void theComputerCodeOpensTheBoxAndTheToolsCarryThroughDarkToiletSinkAndTea() {
        startAndKillTheRoomZombie();
        go(172, 317);
        pick(300, 190);
        pick(152, 179);
        assertTrue(event("|business|-get_power"));
        back();

        go(693, 373);
        go(160, 235);
        select("power");
        tap(260, 250);
        idle(0.5);
        tap(260, 250);
        idle(0.5);
        assertTrue(event("|business|-comp_open"));
        go(260, 250);
        tap(395, 102);
        idle(0.8);
        typeLetters("AIRPLANEQAIRPLANE");
        tap(100, 120);
        idle(0.8);
        tap(395, 157);
        idle(0.8);
        typeNumbers("2203911220391");
        idle(0.5);
        assertTrue(event("|business|-computer_pass_input"));
        // The wheels of the box below are turned these same digit counts.
        assertEquals("5591", ((Text) field(location(), "textAnswer")).getText().toString());
        back();
        back();
        back();

        go(390, 172);
        go(240, 200);
        tap(315, 225);
        idle(0.5);
        wheels(5, 5, 9, 1);
        assertTrue(event("|business|-box_open"));
        tap(315, 225);
        idle(0.3);
        tap(400, 240);
        idle(0.3);
        tap(400, 240);
        idle(0.3);
        // slot throws when the item is absent, so these two calls check that the box gave a
        // screwdriver and matches.
        slot("screwdriver");
        slot("matches");
        back();
        back();

        go(693, 373);
        go(525, 60);
        pick(544, 31);
        assertTrue(event("|business|-get_patch"));
        back();
        go(327, 142);
        pick(107, 248);
        tap(625, 340);
        idle(0.5);
        wheels(4, 5, 2, 2);
        pick(587, 320);
        assertTrue(event("|business|-get_crane"));
        back();
        back();

        go(390, 172);
        go(487, 155);
        select("screwdriver");
        // The four corner screws of the shaft panel, each tapped and given 1.6 seconds.
        for (float[] screw : new float[][] {{220, 30}, {610, 30}, {230, 283}, {610, 290}}) {
            tap(screw[0], screw[1]);
            idle(1.6);
        }
        tap(300, 150);
        idle(1);
        assertTrue(event("|business|-shift_open"));
        select("patch");
        tap(400, 240);
        idle(0.5);
        assertTrue(event("|business|-level_dark"));
        back();
        select("matches");
        tap(400, 240);
        idle(1);
        select("screwdriver");
        tap(400, 240);
        idle(2.5);
        assertTrue(event("|business|-dark_zombie_dead"));
        go(400, 200);
        tap(400, 250);
        idle(0.5);
        assertTrue(event("|business|-level_light"));
        back();

        go(270, 250);
        pick(190, 79);
        assertTrue(event("|business|-zombie_get_axe"));
        back();
        go(535, 220);
        tap(400, 240);
        idle(0.5);
        tap(400, 240);
        idle(0.5);
        select("axe");
        tap(400, 240);
        idle(1.5);
        assertTrue(event("|business|-toilet_zombie_dead"));
        go(583, 257);
        select("crane");
        tap(400, 240);
        idle(0.5);
        select("cup");
        tap(402, 395);
        idle(0.5);
        tap(500, 240);
        idle(1.5);
        pick(402, 395);
        assertTrue(event("|business|-get_cup_cold"));
        back();
        back();

        go(390, 172);
        go(630, 294);
        select("cup_cold");
        pick(400, 240);
        select("cup");
        tap(400, 240);
        idle(0.5);
        tap(400, 240);
        idle(1.5);
        pick(299, 126);
        assertTrue(event("|business|-get_cup_hot"));
        back();
        back();
        go(535, 220);
        go(583, 257);
        select("cup_hot");
        tap(400, 240);
        idle(0.5);
        assertTrue(event("|business|-set_cup_hot"));
    }

    @Test
    public void aWrongDoorCodeClearsTheKeypadAndTheDoorStaysShut() {
        // Unlike theWholeLevel, this run never sets set_code01 with the card.
        startAndKillTheRoomZombie();
        go(620, 190);
        go(590, 160);
        // A wrong eight-digit code sets nothing, and the right code entered right after still
        // works, so the keypad was cleared.
        doorKeypad("12345678");
        assertFalse(event("|business|-set_code02"));
        doorKeypad("23071990");
        assertTrue(event("|business|-set_code02"));
        back();
        tap(435, 240);
        idle(3);
        // Even with the door code, tapping the exit without the card step neither opens level 3
        // nor leaves the game scene.
        assertFalse(event("lvl_open_3"));
        assertTrue(ZombieActivity.mainState.mGameScene.isShow());
    }
}
