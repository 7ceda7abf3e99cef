// Stand-in for AndEngine's BaseAudioEntity: an audio asset that plays, pauses, loops, and has a volume that its
// manager's master volume scales. There is no sound device here: the state is what plays.
package org.andengine.audio;

public abstract class BaseAudioEntity {

    private final BaseAudioManager<?> mAudioManager;
    private final String mAssetPath;
    private float mVolume = 1;
    private boolean mLooping;
    private boolean mPlaying;
    private boolean mReleased;

    public BaseAudioEntity(BaseAudioManager<?> pAudioManager, String pAssetPath) {
        mAudioManager = pAudioManager;
        mAssetPath = pAssetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public float getVolume() {
        return mVolume;
    }

    public float getActualVolume() {
        return mVolume * mAudioManager.getMasterVolume();
    }

    public void setVolume(float pVolume) {
        assertNotReleased();
        mVolume = pVolume;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean pLooping) {
        assertNotReleased();
        mLooping = pLooping;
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

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        assertNotReleased();
        mPlaying = false;
        mReleased = true;
    }

    private void assertNotReleased() {
        if (mReleased) {
            throw new IllegalStateException(getClass().getSimpleName() + " already released: " + mAssetPath);
        }
    }
}
