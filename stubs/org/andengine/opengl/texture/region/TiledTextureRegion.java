// Stand-in for AndEngine's TiledTextureRegion: columns x rows tiles of equal size, numbered row by row.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {

    private final ITextureRegion[] mTextureRegions;

    public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
        mTextureRegions = pTextureRegions;
    }

    /**
     * pRotated is ignored here, and no tile is marked rotated; AndEngine passes the flag on to
     * every tile region it creates.
     */
    public static TiledTextureRegion create(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth,
            int pTextureHeight, int pTileColumns, int pTileRows, boolean pRotated) {
        int tileWidth = pTextureWidth / pTileColumns;
        int tileHeight = pTextureHeight / pTileRows;
        ITextureRegion[] regions = new ITextureRegion[pTileColumns * pTileRows];
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                regions[row * pTileColumns + column] = new TextureRegion(pTexture,
                        pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
            }
        }
        return new TiledTextureRegion(pTexture, regions);
    }

    @Override
    public ITexture getTexture() {
        // This stub always answers with tile 0; AndEngine answers from the region's current tile
        // index.
        return mTextureRegions[0].getTexture();
    }

    @Override
    public float getTextureX() {
        return mTextureRegions[0].getTextureX();
    }

    @Override
    public float getTextureY() {
        return mTextureRegions[0].getTextureY();
    }

    @Override
    public float getWidth() {
        return mTextureRegions[0].getWidth();
    }

    @Override
    public float getHeight() {
        return mTextureRegions[0].getHeight();
    }
}
