// Stand-in for AndEngine's TextureAtlas: a texture of a fixed size that holds sources; a source must fit inside it.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

import java.util.ArrayList;
import java.util.List;

public abstract class TextureAtlas<T extends ITextureAtlasSource> extends Texture implements ITextureAtlas<T> {

    protected final int mWidth;
    protected final int mHeight;
    protected final List<T> mTextureAtlasSources = new ArrayList<T>();

    public TextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void addTextureAtlasSource(T pTextureAtlasSource, int pTextureX, int pTextureY) throws IllegalArgumentException {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pTextureAtlasSource.getTextureWidth() > mWidth
                || pTextureY + pTextureAtlasSource.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Supplied source " + pTextureAtlasSource + " does not fit the atlas " + mWidth + " x " + mHeight);
        }
        pTextureAtlasSource.setTextureX(pTextureX);
        pTextureAtlasSource.setTextureY(pTextureY);
        // Only recorded: the engine also marks the atlas for a new upload to the GPU, which has no
        // counterpart here.
        mTextureAtlasSources.add(pTextureAtlasSource);
    }
}
