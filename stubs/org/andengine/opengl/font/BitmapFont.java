// Stand-in for AndEngine's BitmapFont: a font from a .fnt file (the game builds it only on a path nothing calls).
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapFont implements IFont {

    private final BitmapFontInfo mBitmapFontInfo = new BitmapFontInfo();

    /**
     * Ignores all arguments; the engine reads the font file here.
     */
    public BitmapFont(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath,
            BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions, BitmapFontOptions pBitmapFontOptions) {
    }

    public BitmapFontInfo getBitmapFontInfo() {
        return mBitmapFontInfo;
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }

    @Override
    public float getLineHeight() {
        // Fixed 0, not the file's line height.
        return 0;
    }

    public static class BitmapFontOptions {
        public static final BitmapFontOptions DEFAULT = new BitmapFontOptions();
    }

    public static class BitmapFontInfo {
    }
}
