// Stand-in for AndEngine's FontFactory: fonts by asset name under a base path. No glyph is rendered here, so the
// font file itself is not read.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
            String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        // The asset and base path are ignored; AndEngine's loads that typeface.
        return new Font(pFontManager, pTexture, Typeface.DEFAULT, pSize, pAntiAlias, pColor);
    }
}
