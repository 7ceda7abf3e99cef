// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions from image assets under a base path,
// sized from the image file itself (read for its bounds only).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
            String pAssetPath, int pTextureX, int pTextureY) {
        return createFromSource(pBitmapTextureAtlas, new AssetSource(pContext, sAssetBasePath + pAssetPath), pTextureX, pTextureY);
    }

    public static TextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas,
            IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
        return TextureRegionFactory.createFromSource(pBitmapTextureAtlas, pBitmapTextureAtlasSource, pTextureX, pTextureY);
    }

    /** Width and height of an image asset, read from its header only (the texture pack loader sizes its sheet so). */
    public static int[] readImageSize(AssetManager pAssetManager, String pAssetPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // A non-image asset gives -1 from BitmapFactory, so it comes out 0 x 0.
        return new int[] {Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** An image asset; a missing or unreadable one is 0 x 0, as in the engine, and only logged. */
    private static class AssetSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

        private final Context mContext;
        private final String mAssetPath;

        AssetSource(Context pContext, String pAssetPath) {
            this(pContext, pAssetPath, bounds(pContext, pAssetPath));
        }

        private AssetSource(Context pContext, String pAssetPath, int[] pSize) {
            super(0, 0, pSize[0], pSize[1]);
            mContext = pContext;
            mAssetPath = pAssetPath;
        }

        private static int[] bounds(Context pContext, String pAssetPath) {
            try {
                return readImageSize(pContext.getAssets(), pAssetPath);
            } catch (IOException e) {
                Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
                return new int[] {0, 0};
            }
        }

        @Override
        public AssetSource deepCopy() {
            return new AssetSource(mContext, mAssetPath);
        }

        @Override
        public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
            try (InputStream in = mContext.getAssets().open(mAssetPath)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
