/*
 * Collects the sound constants requested between resets and drops duplicates, so each sound plays
 * once per play call.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import java.util.ArrayList;
import java.util.List;

public class ManagerSoundAntirepeat {
    private static List<Integer> soundsList = new ArrayList<Integer>();

    public static void addSound(int constSnd) {
        boolean isRepeat = false;
        for (int i = 0; i < soundsList.size(); i++) {
            // Comparing the Integer with the int unboxes it, so values are compared, not
            // references.
            if (soundsList.get(i) == constSnd) {
                isRepeat = true;
                break;
            }
        }
        if (!isRepeat) {
            soundsList.add(constSnd);
        }
    }

    /**
     * Leaves the list as it is; without reset the same sounds play again on the next call.
     */
    public static void play() {
        for (int i = 0; i < soundsList.size(); i++) {
            MainStateAudio.getSoundPacker().play(soundsList.get(i));
        }
    }

    public static void reset() {
        soundsList.clear();
    }

}
