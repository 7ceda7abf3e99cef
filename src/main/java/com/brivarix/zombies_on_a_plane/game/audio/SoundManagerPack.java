/*
 * Loads the game's short sound effects from mfx/ and plays or pauses them either by an integer
 * constant or by file name. Four effects have their own fields and are looked up by constant. The
 * rest sit in a name-keyed list that is searched in order, and FOOTSTEPS is the one constant
 * resolved from that list. load must run first, because it creates the list, and unload releases
 * every loaded sound.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.ILoadManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class SoundManagerPack implements ILoadManager {
    /**
     * These constants are resolved in getSoundFromConst: FOOTSTEPS maps to the footsteps.mp3 list
     * entry and the others map to fields.
     */
    public static final int BUTTON_CLICK = 0;
    public static final int FOOTSTEPS = 1;
    public static final int INVENTAR_PICK = 2;
    public static final int INVENTAR = 3;
    public static final int MENU_BUTTON_CLICK = 4;
    private Sound buttonClick;
    private Sound inventar;
    private Sound inventarPick;
    private Sound menuButtonClick;
    private List<SoundName> soundList;

    public SoundManagerPack() {
    }

    public void play(int constSnd) {
        play(constSnd, false);
    }

    private BaseAudioEntity getSoundFromConst(int constSnd) {
        // The loop condition includes constSnd == FOOTSTEPS, so for any other constant the loop
        // never runs and control falls to the field lookup below.
        for (int i = 0; constSnd == FOOTSTEPS && i < soundList.size(); i++) {
            if (soundList.get(i).name.equals("footsteps.mp3")) {
                return soundList.get(i).snd;
            }
        }
        // Example: INVENTAR (3) fails the first two tests and returns inventar. An unknown value
        // such as 7 gives null, and so does FOOTSTEPS when footsteps.mp3 is not in the list.
        return constSnd == BUTTON_CLICK ? buttonClick : (constSnd == INVENTAR_PICK ? inventarPick :
                (constSnd == INVENTAR ? inventar : (constSnd == MENU_BUTTON_CLICK ? menuButtonClick : null)));
    }

    public void play(int constSnd, boolean looping) {
        play(getSoundFromConst(constSnd), looping);
    }

    private void play(BaseAudioEntity snd, boolean looping) {
        snd.play();
        snd.setLooping(looping);
    }

    public void pause(int constSnd) {
        pause(getSoundFromConst(constSnd));
    }

    private void pause(BaseAudioEntity snd) {
        snd.pause();
    }

    private void loadSound(String name) {
        try {
            // A failed load is only logged and the name is not added, so calls by that name skip
            // it.
            Sound snd = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, name);
            soundList.add(new SoundName(name, snd));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(String name) {
        play(name, false);
    }

    public void play(String name, boolean looping) {
        for (int i = 0; i < soundList.size(); i++) {
            // Every entry with a matching name is played, not just the first.
            if (soundList.get(i).name.equals(name)) {
                play(soundList.get(i).snd, looping);
            }
        }
    }

    public void pause(String name) {
        for (int i = 0; i < soundList.size(); i++) {
            if (soundList.get(i).name.equals(name)) {
                pause(soundList.get(i).snd);
            }
        }
    }

    @Override
    public void load() {
        soundList = new ArrayList<SoundName>();
        // Both factories keep their base path as global state, so this also changes where
        // MusicFactory looks for later music.
        SoundFactory.setAssetBasePath("mfx/");
        MusicFactory.setAssetBasePath("mfx/");
        // The four fixed sounds share one try block, so a failure skips the ones after it and
        // leaves their fields null.
        try {
            buttonClick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "button_click_025.mp3");
            inventarPick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "inventar_pick.mp3");
            inventar = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "inventar.mp3");
            menuButtonClick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "buttonclick.mp3");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // Each of these loads on its own, and this order is the order in which names are searched.
        loadSound("access_sound.mp3");
        loadSound("ak47.mp3");
        loadSound("axe.mp3");
        loadSound("close_box.mp3");
        loadSound("hold_weapon.mp3");
        loadSound("light.mp3");
        loadSound("num.mp3");
        loadSound("revolver.mp3");
        loadSound("sink_water.mp3");
        loadSound("footsteps.mp3");
    }

    @Override
    public void unload() {
        buttonClick.release();
        inventarPick.release();
        inventar.release();
        menuButtonClick.release();
        for (int i = 0; i < soundList.size(); i++) {
            soundList.get(i).snd.release();
        }
        soundList.clear();
    }

    /**
     * Pairs a file name with its Sound, so lookups by name, or by FOOTSTEPS, can find it.
     */
    private class SoundName {
        final String name;
        final Sound snd;

        public SoundName(String name, Sound snd) {
            this.name = name;
            this.snd = snd;
        }

    }
}
