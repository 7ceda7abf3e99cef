// Stand-in for AndEngine's Texture: a texture of a size that is loaded or not (there is no OpenGL here).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;
    private boolean mLoaded;

    public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mTextureOptions = pTextureOptions;
    }

    @Override
    public void load() {
        mLoaded = true;
    }

    @Override
    public void unload() {
        mLoaded = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return mLoaded;
    }
}
