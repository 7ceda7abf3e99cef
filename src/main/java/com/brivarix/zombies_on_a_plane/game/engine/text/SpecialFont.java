/*
 * Builds the game's fonts: getFont rasterizes a TrueType asset into a new 256x256 texture at a
 * given size and color, and getBitmapFont loads one of five prebuilt .fnt bitmap fonts picked by a
 * SIZE_ code. Both read their managers and assets from ZombieActivity.mainActivity, so that
 * activity must already exist, and both return a font that is already loaded.
 */
package com.brivarix.zombies_on_a_plane.game.engine.text;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.texture.BitmapTextureAtlas;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TransparentBitmapTextureAtlasSource;

import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.util.color.Color;

public class SpecialFont {

	/**
	 * These are codes for getBitmapFont, not pixel sizes: SIZE_45 is 3 and selects font_45.fnt.
	 */
	public static final int SIZE_15 = 0;
	public static final int SIZE_25 = 1;
	public static final int SIZE_35 = 2;
	public static final int SIZE_45 = 3;
	public static final int SIZE_70 = 4;

	public static IFont getFont(float size, String fontFile, Color pColor) {
		// Set on every call because FontFactory holds the base path statically, and fontFile is
		// resolved under it.
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				fontTexture, new TransparentBitmapTextureAtlasSource(256, 256),
				0, 0);
		IFont font = FontFactory.createFromAsset(ZombieActivity.mainActivity
				.getFontManager(), fontTexture, ZombieActivity.mainActivity
				.getAssets(), fontFile,
				size, true, new Color(pColor).getABGRPackedInt());
		font.load();

		return font;
	}

	public static BitmapFont getBitmapFont(int size) {
		String assetPath = "";

		if (size == SIZE_70)
			assetPath = "font/font_70.fnt";
		else if (size == SIZE_45)
			assetPath = "font/font_45.fnt";
		else if (size == SIZE_35)
			assetPath = "font/font_35.fnt";
		else if (size == SIZE_25)
			assetPath = "font/font_25.fnt";
		else if (size == SIZE_15)
			assetPath = "font/font_15.fnt";

		BitmapFont bitmapFont = new BitmapFont(
				ZombieActivity.mainActivity.getTextureManager(),
				ZombieActivity.mainActivity.getAssets(), assetPath,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR,
				BitmapFont.BitmapFontOptions.DEFAULT);
		bitmapFont.getBitmapFontInfo();
		bitmapFont.load();
		return bitmapFont;
	}

}
