// Stand-in for AndEngine's IBitmapTextureAtlasSource: a source whose pixels come as a Bitmap. The engine asks for
// them only to upload to OpenGL, so this stand-in never calls onLoadBitmap.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {

    @Override
    IBitmapTextureAtlasSource deepCopy();

    Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
