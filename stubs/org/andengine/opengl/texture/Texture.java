// Stand-in for AndEngine's Texture: loading and unloading do nothing, there is no OpenGL here.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;

    public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mTextureOptions = pTextureOptions;
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }
}
