/*
 * Groups AndEngine Music tracks into a playlist that can be played by index, paused, stopped or
 * given a volume as a whole. load attaches a completion listener to each track. When chaining is
 * on, a finished track either replays itself in repeat-one mode or starts the next track, wrapping
 * to the first. The listeners read the flags at the moment they fire, so the flag setters take
 * effect even after load. unload releases every track and drops the list.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import android.media.MediaPlayer;

import com.brivarix.zombies_on_a_plane.game.ILoadManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;

public class MusicPacker implements ILoadManager {
    /**
     * List order is the playback order used when chaining.
     */
    List<Music> musicList = new ArrayList<>();
    private boolean isPlayNextAfterCompletion;
    private boolean isRepeatOne;

    public MusicPacker(Music... musics) {
        for (int i = 0; i < musics.length; i++) {
            musicList.add(musics[i]);
        }
    }

    /**
     * Plays from the current position, so a paused track resumes where it stopped.
     */
    public void play(int index) {
        if (!musicList.get(index).isPlaying()) {
            musicList.get(index).play();
        }
    }

    public void playStart(int index) {
        // Rewinds first: a playing track jumps back to its start and keeps going, and a paused one
        // starts over.
        musicList.get(index).seekTo(0);
        if (!musicList.get(index).isPlaying()) {
            musicList.get(index).play();
        }
    }

    /**
     * volume 0 - 1
     */
    public void setVolume(float volume) {
        for (int i = 0; i < musicList.size(); i++) {
            musicList.get(i).setVolume(volume);
        }
    }

    public void stopAll() {
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).isPlaying()) {
                musicList.get(i).stop();
            }
        }
    }

    public void pauseAll() {
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).isPlaying()) {
                musicList.get(i).pause();
            }
        }
    }

    public void setPlayNextAfterCompletion(boolean isPlayNextAfterCompletion) {
        this.isPlayNextAfterCompletion = isPlayNextAfterCompletion;
    }

    public boolean isPlayNextAfterCompletion() {
        return isPlayNextAfterCompletion;
    }

    public int getMusicCount() {
        return musicList.size();
    }

    /**
     * Returns the live list, not a copy, so changes through it affect playback and the chaining
     * order.
     */
    public List<Music> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

    public boolean isRepeatOne() {
        return isRepeatOne;
    }

    public void setRepeatOne(boolean repeatOne) {
        isRepeatOne = repeatOne;
    }

    @Override
    public void load() {
        for (int i = 0; i < musicList.size(); i++) {
            final Music music = musicList.get(i);
            // Each listener captures its own track, so on completion it knows which track
            // finished.
            music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (isPlayNextAfterCompletion) {
                        if (isRepeatOne) {
                            music.play();
                        } else {
                            // Example with three tracks: finishing index 2 gives 3, which equals
                            // the size, so index 0 plays.
                            int nextMusicIndex = musicList.indexOf(music) + 1;
                            if (nextMusicIndex == musicList.size()) {
                                musicList.get(0).play();
                            } else {
                                musicList.get(nextMusicIndex).play();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void unload() {
        for (int i = 0; i < musicList.size(); i++) {
            musicList.get(i).release();
        }
        musicList.clear();
        // After this, any call that walks the list fails until setMusicList supplies a new one.
        musicList = null;
    }
}
