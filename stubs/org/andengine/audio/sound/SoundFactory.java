// Stand-in for AndEngine's SoundFactory: sounds from an asset under a base path; the asset must be there.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        Sound sound = new Sound(pSoundManager, path);
        pSoundManager.add(sound);
        return sound;
    }
}
