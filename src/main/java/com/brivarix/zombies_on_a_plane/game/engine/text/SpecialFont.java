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

	public static final int SIZE_15 = 0;
	public static final int SIZE_25 = 1;
	public static final int SIZE_35 = 2;
	public static final int SIZE_45 = 3;
	public static final int SIZE_70 = 4;

	public static IFont getFont(float size, String fontFile, Color pColor) {
		IFont mFont;
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				fontTexture, new TransparentBitmapTextureAtlasSource(256, 256),
				0, 0);
		mFont = FontFactory.createFromAsset(ZombieActivity.mainActivity
				.getFontManager(), fontTexture, ZombieActivity.mainActivity
				.getAssets(), fontFile,
				size, true, new Color(pColor).getABGRPackedInt());
		mFont.load();

		return mFont;
	}

	public static BitmapFont getBitmapFont(int size) {
		BitmapFont mBitmapFont;
		String pAssetPath = "";

		if (size == SIZE_70)
			pAssetPath = "font/font_70.fnt";
		else if (size == SIZE_45)
			pAssetPath = "font/font_45.fnt";
		else if (size == SIZE_35)
			pAssetPath = "font/font_35.fnt";
		else if (size == SIZE_25)
			pAssetPath = "font/font_25.fnt";
		else if (size == SIZE_15)
			pAssetPath = "font/font_15.fnt";

		mBitmapFont = new BitmapFont(
				ZombieActivity.mainActivity.getTextureManager(),
				ZombieActivity.mainActivity.getAssets(), pAssetPath,
				BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR,
				BitmapFont.BitmapFontOptions.DEFAULT);
		mBitmapFont.getBitmapFontInfo();
		mBitmapFont.load();
		return mBitmapFont;
	}

}
