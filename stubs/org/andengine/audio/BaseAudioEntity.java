// Stand-in for AndEngine's BaseAudioEntity: an audio asset that is playing or not, until it is released. There is no
// sound device here, so volume and looping change nothing.
package org.andengine.audio;

public abstract class BaseAudioEntity {

    private final BaseAudioManager<?> mAudioManager;
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mReleased;

    public BaseAudioEntity(BaseAudioManager<?> pAudioManager, String pAssetPath) {
        mAudioManager = pAudioManager;
        mAssetPath = pAssetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public void setVolume(float pVolume) {
        assertNotReleased();
    }

    public void setLooping(boolean pLooping) {
        assertNotReleased();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        assertNotReleased();
        mPlaying = true;
    }

    public void pause() {
        assertNotReleased();
        mPlaying = false;
    }

    public void stop() {
        assertNotReleased();
        mPlaying = false;
    }

    public void release() {
        assertNotReleased();
        mPlaying = false;
        mReleased = true;
    }

    /**
     * Throws IllegalStateException here; AndEngine throws MusicReleasedException or
     * SoundReleasedException.
     */
    private void assertNotReleased() {
        if (mReleased) {
            throw new IllegalStateException(getClass().getSimpleName() + " already released: " + mAssetPath);
        }
    }
}
