package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * 
 * EasyTexture - easy way to create a texture in AndEngine<br>
 * Simply add a texture path to the EasyTexture and call load() method if you
 * need use ITextureRegion. Do not forget to free up resources by calling the
 * method unload().<br>
 * <br>
 * Sample:<br>
 * <br>
 * EasyTexture easyTexture=new EasyTexture("gfx/FirstTexture.png");<br>
 * easyTexture.load();<br>
 * executeSprite=new Sprite(posX, posY, width, height,
 * easyTexture.getTextureRegion(),
 * ZombieActivity.mainActivity.getVertexBufferObjectManager());<br>
 * <br>
 * easyTexture.unload();
 * 
 */


public class EasyTexture {

	/**
	 * Null until load() is called.
	 */
	protected ITextureRegion textureRegion;
	private final String texturePath;
	protected BitmapTextureAtlas textureAtlas;

	/**
	 * 
	 * @param path
	 *            - Path to add a texture
	 */

	public EasyTexture(String path) {
		this(path, 1024, 512);
	}

	/**
	 * 
	 * @param path
	 *            - Path to add a texture
	 * @param width
	 *            - If width of a texture is more than 1024, should be set the
	 *            new width otherwise it may be disfigured
	 * @param height
	 *            - If height of a texture is more than 512, should be set the
	 *            new height otherwise it may be disfigured
	 */

	public EasyTexture(String path, int width, int height) {
		// The atlas size is fixed here; a larger image will not fit.
		textureAtlas = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		// Fills the whole atlas with a transparent source of the same size.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(textureAtlas,
				new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		texturePath = path;
	}

	/**
	 * Loading the texture
	 */

	public void load() {
		// The path is resolved against the factory's static asset base path, which is shared
		// across the app. Each call adds another source to the atlas.
		textureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(textureAtlas,
						ZombieActivity.mainActivity, texturePath, 0, 0);
		textureAtlas.load();
	}

	/**
	 * Unloading the texture
	 */

	public void unload() {
		// textureRegion keeps its value after unload.
		textureAtlas.unload();
	}

	public ITextureRegion getTextureRegion() {
		return textureRegion;
	}

	public BitmapTextureAtlas getTextureAtlas() {
		return textureAtlas;
	}

	public String getTexturePath() {
		return texturePath;
	}

}
