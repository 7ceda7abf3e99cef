// Stand-in for AndEngine's Font: a typeface at a size and colour; its glyphs are never rendered here.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {

    private final ITexture mTexture;
    private final float mSize;

    public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mSize = pSize;
    }

    @Override
    public void load() {
        mTexture.load();
    }

    @Override
    public void unload() {
        mTexture.unload();
    }

    @Override
    public float getLineHeight() {
        // The size here; AndEngine's takes it from font metrics.
        return mSize;
    }
}
