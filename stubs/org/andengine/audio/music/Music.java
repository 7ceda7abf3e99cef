// Stand-in for AndEngine's Music: a track that never completes, as nothing plays it here.
package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

    public Music(MusicManager pMusicManager, String pAssetPath) {
        super(pMusicManager, pAssetPath);
    }

    /**
     * Ignored here; AndEngine seeks its MediaPlayer.
     */
    public void seekTo(int pMilliseconds) {
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener pOnCompletionListener) {
    }
}
