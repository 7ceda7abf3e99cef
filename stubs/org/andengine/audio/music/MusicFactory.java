// Stand-in for AndEngine's MusicFactory: music from an asset under a base path; the asset must be there.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        Music music = new Music(pMusicManager, path);
        pMusicManager.add(music);
        return music;
    }
}
