// Stand-in for AndEngine's TextureOptions: filtering tokens without OpenGL.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions DEFAULT = new TextureOptions(false);
    public static final TextureOptions BILINEAR = new TextureOptions(false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

    private final boolean mPreMultiplyAlpha;

    public TextureOptions(boolean pPreMultiplyAlpha) {
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }

    public boolean isPreMultiplyAlpha() {
        return mPreMultiplyAlpha;
    }
}
