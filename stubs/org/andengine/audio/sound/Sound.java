// Stand-in for AndEngine's Sound: a short effect.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {

    private int mPlayCount;

    public Sound(SoundManager pSoundManager, String pAssetPath) {
        super(pSoundManager, pAssetPath);
    }

    @Override
    public void play() {
        super.play();
        mPlayCount++;
    }

    /** How often it was played: there is no sound device to hear it on. */
    public int getPlayCount() {
        return mPlayCount;
    }
}
