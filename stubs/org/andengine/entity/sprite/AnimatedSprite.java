// Stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region that shows one tile at a time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

    private int mCurrentTileIndex;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ITiledTextureRegion getTiledTextureRegion() {
        return (ITiledTextureRegion) mTextureRegion;
    }

    public void stopAnimation(int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= getTiledTextureRegion().getTileCount()) {
            throw new IndexOutOfBoundsException("tile " + pTileIndex);
        }
        mCurrentTileIndex = pTileIndex;
    }
}
