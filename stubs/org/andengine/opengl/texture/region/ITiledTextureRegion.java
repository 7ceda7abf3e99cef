// Stand-in for AndEngine's ITiledTextureRegion: a region cut into tiles; its size is that of one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
