// Stand-in for AndEngine's BaseAudioManager: the master volume over the audio entities it made.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {

    protected final List<T> mAudioEntities = new ArrayList<T>();
    private float mMasterVolume = 1;

    public void add(T pAudioEntity) {
        mAudioEntities.add(pAudioEntity);
    }

    public float getMasterVolume() {
        return mMasterVolume;
    }

    /**
     * Only stores the value; AndEngine also passes it on to each entity.
     */
    public void setMasterVolume(float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }

    public List<T> getAudioEntities() {
        return mAudioEntities;
    }
}
