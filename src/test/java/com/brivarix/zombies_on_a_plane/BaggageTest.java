/*
 * Plays the baggage level, index 0, with scripted taps and checks the saved event after each step.
 * startWithTheLightOn and takeKnifeAndFishingRod are shared openings. One test plays the level to
 * the end. The others check that a wrong safe code or wrong item changes nothing, and that the
 * floor key disappears once taken.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class BaggageTest extends GameTest {

    /** From the dark start: the light switched on, back in the room. */
    private void startWithTheLightOn() {
        // Level 0 is open from the start, so unlockLevels is not needed.
        startLevel(0);
        go(60, 265);
        tap(290, 230);
        idle(0.5);
        assertTrue(event("|baggage|-light_on"));
        back();
    }

    /** The knife from the floor opens the handbags: the fishing rod. */
    private void takeKnifeAndFishingRod() {
        go(435, 358);
        pick(312, 220);
        assertTrue(event("|baggage|-get_knife"));
        back();

        go(261, 342);
        select("knife");
        tap(425, 235);
        idle(0.5);
        pick(407, 214);
        assertTrue(event("|baggage|-get_fishing_rod"));
        back();
    }

    @Test
    public void theWholeLevel() {
        startWithTheLightOn();
        takeKnifeAndFishingRod();

        go(550, 320);
        tap(510, 263);
        idle(0.5);
        safeKeypad("1058775");
        assertTrue(event("|baggage|-open_safe"));
        tap(547, 69);
        idle(0.5);
        pick(476, 179);
        pick(474, 290);
        assertTrue(event("|baggage|-get_screwdriver"));
        back();

        go(217, 42);
        select("screwdriver");
        // Four screws given as x, y pairs; each is tapped and given 1.6 seconds.
        unscrew(90, 40, 555, 45, 90, 283, 560, 290);
        tap(300, 150);
        idle(1);
        assertTrue(event("|baggage|-shaft_open"));
        select("fishing_rod");
        pick(269, 205);
        assertTrue(event("|baggage|-get_fuse"));
        back();

        go(60, 265);
        go(500, 210);
        select("screwdriver");
        // The second panel's four screws, at other positions.
        unscrew(125, 92, 594, 92, 130, 419, 591, 409);
        tap(300, 150);
        idle(1);
        assertTrue(event("|baggage|-shift_open"));
        select("fuse");
        tap(202, 264);
        idle(0.5);
        assertTrue(event("|baggage|-set_fuse"));
        back();
        back();

        go(407, 200);
        select("card");
        tap(412, 237);
        idle(0.5);
        assertTrue(event("|baggage|-door_card_open"));
        back();

        go(407, 200);
        go(400, 240);
        pick(340, 100);
        assertTrue(event("|baggage|-get_key_2"));
        back();
        idle(3);
        back();

        go(292, 254);
        select("key_2");
        tap(425, 235);
        idle(0.5);
        pick(250, 180);
        assertTrue(event("|baggage|-get_ak47"));
        back();

        go(407, 200);
        idle(1);
        select("ak47");
        tap(400, 240);
        idle(3);
        assertTrue(event("|baggage|-zombie_dead"));
        tap(400, 240);
        idle(3);
        // Finishing the level opens level 1 and centres its card.
        assertLevelSelectOn(1);
    }

    @Test
    public void aWrongSafeCodeLightsRedAndAWrongItemOnALockOnlyClacks() {
        startWithTheLightOn();
        go(550, 320);
        tap(510, 263);
        idle(0.5);
        // The wrong code lights the red light and sets no event. The right code right after still
        // opens the safe, so a wrong entry does not lock the keypad.
        safeKeypad("1234567");
        Object panel = field(location(), "panel");
        assertTrue(((Sprite) field(panel, "spRedLight")).isVisible());
        assertFalse(event("|baggage|-open_safe"));
        safeKeypad("1058775");
        assertTrue(event("|baggage|-open_safe"));
        tap(547, 69);
        idle(0.5);
        pick(476, 179);
        back();

        go(663, 258);
        // The close-box sound's play count is taken before the try, so exactly one more play is
        // expected.
        Sound closeBox = sound("mfx/close_box.mp3");
        int clacks = closeBox.getPlayCount();
        select("card");
        tap(590, 240);
        idle(0.5);
        assertEquals(clacks + 1, closeBox.getPlayCount());
        assertFalse(event("|baggage|-open_boxes"));
        // The card is still in the first toolbar slot, so the wrong use did not consume it.
        assertEquals(0, slot("card"));
    }

    @Test
    public void theFloorKeyIsGoneOnceTakenUnderTheFloor() {
        startWithTheLightOn();
        go(435, 358);
        // The key image is visible before it is taken. After get_key_1 from under the floor,
        // returning here must no longer show it.
        assertTrue(shows("scenes/baggage/things/floor_key.png"));
        back();
        takeKnifeAndFishingRod();

        go(452, 436);
        tap(408, 336);
        go(408, 336);
        select("fishing_rod");
        pick(471, 285);
        assertTrue(event("|baggage|-get_key_1"));
        back();
        back();
        go(435, 358);
        assertFalse(shows("scenes/baggage/things/floor_key.png"));
    }

    private boolean shows(String path) {
        // Scans the current location's direct children for an EasyImg whose texture path equals
        // the given one.
        for (int i = 0; i < location().getChildCount(); i++) {
            if (location().getChildByIndex(i) instanceof EasyImg
                    && ((EasyImg) location().getChildByIndex(i)).getEasyTexture().getTexturePath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static Sound sound(String path) {
        for (Sound sound : ZombieActivity.mEngine.getSoundManager().getAudioEntities()) {
            if (sound.getAssetPath().equals(path)) {
                return sound;
            }
        }
        // Fails the test, naming the path, if no loaded sound matches.
        throw new AssertionError(path);
    }

    private void unscrew(float... points) {
        // Reads the points two at a time as x, y; an odd count would index past the end on the
        // last y.
        for (int i = 0; i < points.length; i += 2) {
            tap(points[i], points[i + 1]);
            idle(1.6);
        }
    }
}
