/*
 * Loads and controls background music through AndEngine. A MusicPacker holds the menu track and
 * chains to the next track when one finishes; a separate name-keyed list holds tracks that play on
 * their own. playMenu, musicOff and musicOn drive the menu pack, while named tracks are played or
 * paused by file name. load must run before any other method, because menuPack and musicList are
 * created there. nowMusicPlay records which group musicOn resumes.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.ILoadManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class MusicManagerPack implements ILoadManager {
    private static final int MENU_MUSIC = 0;
    private static final int GAME_MUSIC = 1;
    private MusicPacker menuPack;
    /**
     * Starts at 0, which is MENU_MUSIC, so musicOn before any playMenu resumes the menu track.
     */
    private int nowMusicPlay;
    private List<MusicName> musicList;

    private void loadMusic(String name) {
        try {
            // A failed load is only logged and the name is never added, so play and pause by that
            // name then do nothing.
            Music music = MusicFactory.createMusicFromAsset(ZombieActivity.mEngine.getMusicManager(), ZombieActivity.mainActivity, name);
            musicList.add(new MusicName(name, music));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(String name) {
        play(name, false);
    }

    public void play(String name, boolean looping) {
        for (int i = 0; i < musicList.size(); i++) {
            // Every entry with a matching name is played, not just the first.
            if (musicList.get(i).name.equals(name)) {
                play(musicList.get(i).music, looping);
            }
        }
    }

    private void play(Music msc, boolean looping) {
        msc.play();
        msc.setLooping(looping);
    }

    private void pause(Music msc) {
        msc.pause();
    }

    public void pause(String name) {
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).name.equals(name)) {
                pause(musicList.get(i).music);
            }
        }
    }

    public void playMenu() {
        nowMusicPlay = MENU_MUSIC;
        play(menuPack);
    }

    public void playGame() {
    }

    public void musicOn() {
        if (nowMusicPlay == MENU_MUSIC) {
            playMenu();
        } else if (nowMusicPlay == GAME_MUSIC) {
            playGame();
        }
    }

    /**
     * Only the menu pack is paused; tracks started through play(String) keep playing.
     */
    public void musicOff() {
        menuPack.pauseAll();
    }

    /**
     * Pauses every track in the pack, then restarts a randomly chosen one from its start; with the
     * single menu track, nextInt(1) always gives index 0.
     */
    private void play(MusicPacker musicPack) {
        Random randomGenerator = new Random();
        musicPack.pauseAll();
        musicPack.playStart(randomGenerator.nextInt(musicPack.getMusicCount()));
    }

    public MusicPacker getMenuPack() {
        return menuPack;
    }

    @Override
    public void load() {
        // The asset names below resolve relative to mfx/.
        MusicFactory.setAssetBasePath("mfx/");
        Music menuMusic = null;
        try {
            menuMusic = MusicFactory.createMusicFromAsset(ZombieActivity.mEngine.getMusicManager(), ZombieActivity.mainActivity, "menu.mp3");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        menuPack = new MusicPacker(menuMusic);
        menuPack.load();
        // With chaining on and one track, finishing index 0 gives next index 1, which equals the
        // size, so index 0 plays again and the menu music loops.
        menuPack.setPlayNextAfterCompletion(true);
        musicList = new ArrayList<MusicName>();
        loadMusic("zombie.mp3");
    }

    @Override
    public void unload() {
        // This releases the pack's tracks and sets its list to null, so load must run again before
        // the menu music can play.
        menuPack.unload();
        for (int i = 0; i < musicList.size(); i++) {
            musicList.get(i).music.release();
        }
        musicList.clear();
    }

    private class MusicName {
        final String name;
        final Music music;

        public MusicName(String name, Music music) {
            this.name = name;
            this.music = music;
        }

    }
}
