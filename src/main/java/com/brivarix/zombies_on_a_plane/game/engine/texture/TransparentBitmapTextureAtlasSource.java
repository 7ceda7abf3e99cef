/*
 * Texture atlas source that yields a fully transparent bitmap of the requested width and height
 * instead of loading image data.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.util.color.Color;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final int mWidth;
    private final int mHeight;

    /**
     * Places the source at atlas position 0,0.
     */
    public TransparentBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
        this(0, 0, pWidth, pHeight);
    }

    public TransparentBitmapTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight) {

        super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);

        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public TransparentBitmapTextureAtlasSource deepCopy() {
        // The copy keeps the same atlas position and size; the source holds no pixel data, so
        // nothing else needs copying.
        return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" + this.mWidth + " x " + this.mHeight + ")";
    }

    @Override
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
        
        // One packed ARGB int per pixel in row-major order; a 4 x 2 source fills 8 entries, and
        // pixel (x=1, y=1) lands at index 4*1+1 = 5.
        final int[] colors = new int[this.mWidth * this.mHeight];
        for (int y = 0; y < this.mHeight; y++) {
            for (int x = 0; x < this.mWidth; x++) {
                colors[mWidth * y + x] = Color.TRANSPARENT_ARGB_PACKED_INT;
            }
        }
        
        // The bitmap is built in the config the atlas asks for, so the transparent ints are
        // converted to that format.
        return Bitmap.createBitmap(colors, mWidth, mHeight, pBitmapConfig);
    }

}
