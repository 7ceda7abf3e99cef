// Stand-in for AndEngine's ITextureAtlas: a texture that sources are placed in.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface ITextureAtlas<T extends ITextureAtlasSource> extends ITexture {

    void addTextureAtlasSource(T pTextureAtlasSource, int pTextureX, int pTextureY) throws IllegalArgumentException;
}
