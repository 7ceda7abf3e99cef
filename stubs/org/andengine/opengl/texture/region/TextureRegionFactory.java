// Stand-in for AndEngine's TextureRegionFactory: places a source in an atlas and gives the region it covers.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class TextureRegionFactory {

    public static <T extends ITextureAtlasSource> TextureRegion createFromSource(ITextureAtlas<T> pTextureAtlas,
            T pTextureAtlasSource, int pTextureX, int pTextureY) {
        pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, pTextureX, pTextureY);
        return new TextureRegion(pTextureAtlas, pTextureX, pTextureY,
                pTextureAtlasSource.getTextureWidth(), pTextureAtlasSource.getTextureHeight());
    }
}
