/*
 * Animated sprite that passes in the app-wide vertex buffer object manager, so callers give only
 * position, optional size and a tiled region.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends org.andengine.entity.sprite.AnimatedSprite {

	private static VertexBufferObjectManager spriteVertexBufferObjectManager;

	static {
		// Read once when the class is first loaded, so ZombieActivity.vertexBufferObjectManager
		// must already be set by then. Setting it later does not reach this class.
		spriteVertexBufferObjectManager = ZombieActivity.vertexBufferObjectManager;
	}

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion, spriteVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, spriteVertexBufferObjectManager);
	}
}
