/*
 * Wraps an already decoded Bitmap as an AndEngine bitmap atlas source, placed at a texture
 * position (0, 0 by default) and sized from the bitmap's width and height.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class BitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final Bitmap mBitmap;

    public BitmapTextureAtlasSource(final Bitmap pBitmap) {
        this(0, 0, pBitmap);
    }

    public BitmapTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY, final Bitmap pBitmap) {
        super(pTexturePositionX, pTexturePositionY, pBitmap.getWidth(), pBitmap.getHeight());
        this.mBitmap = pBitmap;
    }

    @Override
    public BitmapTextureAtlasSource deepCopy() {
        // The copy holds the same Bitmap object; only the position values are new.
        return new BitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mBitmap);
    }

    @Override
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
        // Each load returns a new immutable copy in the requested config, so whatever the atlas
        // does with it leaves the held bitmap as it was.
        return this.mBitmap.copy(pBitmapConfig, false);
    }
}
