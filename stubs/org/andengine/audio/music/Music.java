// Stand-in for AndEngine's Music: a track that keeps its position and tells a listener when it completes.
package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

    private int mPosition;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public Music(MusicManager pMusicManager, String pAssetPath) {
        super(pMusicManager, pAssetPath);
    }

    public void seekTo(int pMilliseconds) {
        mPosition = pMilliseconds;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void stop() {
        super.stop();
        mPosition = 0;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener pOnCompletionListener) {
        mOnCompletionListener = pOnCompletionListener;
    }

    public MediaPlayer.OnCompletionListener getOnCompletionListener() {
        return mOnCompletionListener;
    }
}
