/*
 * Texture atlas whose constructors take the texture manager from ZombieActivity.mainActivity, so
 * callers pass only the size and, optionally, TextureOptions.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas {

	public BitmapTextureAtlas(int pWidth, int pHeight) {
		super(ZombieActivity.mainActivity.getTextureManager(), pWidth,pHeight);
	}

	public BitmapTextureAtlas(int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		super(ZombieActivity.mainActivity.getTextureManager(), pWidth, pHeight,
				pTextureOptions);
	}

}
