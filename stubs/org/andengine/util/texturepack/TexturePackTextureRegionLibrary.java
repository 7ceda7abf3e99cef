// Stand-in for AndEngine's TexturePackTextureRegionLibrary (TexturePacker extension): the regions of a pack by id.
package org.andengine.util.texturepack;

import android.util.SparseArray;

public class TexturePackTextureRegionLibrary {

    private final SparseArray<TexturePackTextureRegion> mTextureRegions = new SparseArray<TexturePackTextureRegion>();

    public void put(TexturePackTextureRegion pTextureRegion) {
        mTextureRegions.put(pTextureRegion.getID(), pTextureRegion);
    }

    public TexturePackTextureRegion get(int pID) {
        return mTextureRegions.get(pID);
    }
}
