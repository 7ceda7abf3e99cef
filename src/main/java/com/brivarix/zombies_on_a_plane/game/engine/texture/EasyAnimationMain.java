/*
 * Keeps one texture per animation frame and turns each into a one-sprite batch child when the
 * entity loads. Construction only creates the EasyTexture objects. onLoad loads them and builds
 * the batches, onUnload frees both, and setAlpha redraws loaded batches, so subclasses can show or
 * hide frames through textureInfo.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringEntity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;

/**
 * 
 * Abstraction class for easy creation and use of the animation.
 * 
 */

public abstract class EasyAnimationMain extends LoadMonitoringEntity {

	protected TextureInfo[] textureInfo;

	/**
	 * Each path becomes one frame with a 1024x512 atlas drawn at (0,0).
	 */
	public EasyAnimationMain(String... paths) {
		this(getTextureInfoFromStrings(paths));
	}

	public EasyAnimationMain(TextureInfo... textureInfo) {
		// Sets easyTexture on the caller's TextureInfo objects in place and keeps that same array,
		// so the frame order is the array order.
		for (int i = 0; i < textureInfo.length; i++)
			textureInfo[i].easyTexture = getEasyTextureFromStrings(
					textureInfo[i].path, textureInfo[i].widthAtlas,
					textureInfo[i].heightAtlas);
		this.textureInfo = textureInfo;
	}

	public static class TextureInfo {
		public final String path;
		/**
		 * Set in the constructor, while spriteBatch stays null until onLoad runs.
		 */
		public EasyTexture easyTexture;
		public EasySpriteBatch spriteBatch;
		public final int widthAtlas;
		public final int heightAtlas;
		public final float positionX;
		public final float positionY;

		public TextureInfo(String path, int widthAtlas, int heightAtlas,
				float positionX, float positionY) {
			this.path = path;
			this.widthAtlas = widthAtlas;
			this.heightAtlas = heightAtlas;
			this.positionX = positionX;
			this.positionY = positionY;
		}

	}

	private static TextureInfo[] getTextureInfoFromStrings(String... paths) {
		TextureInfo[] textureInfo = new TextureInfo[paths.length];
		for (int i = 0; i < textureInfo.length; i++)
			textureInfo[i] = new TextureInfo(paths[i], 1024, 512, 0, 0);
		return textureInfo;
	}

	private static EasyTexture getEasyTextureFromStrings(String path,
			int widthTexture, int heightTexture) {
		return new EasyTexture(path, widthTexture, heightTexture);
	}

	public int getFrameAmount() {
		return textureInfo.length;
	}

	@Override
	protected void onLoad() {
		for (int i = 0; i < textureInfo.length; i++) {
			textureInfo[i].easyTexture.load();

			// Capacity 1 because each batch draws exactly one region, the whole frame.
			EasySpriteBatch spriteBatch = new EasySpriteBatch(
					textureInfo[i].easyTexture.getTextureRegion().getTexture(),
					1);

			spriteBatch.easyDraw(textureInfo[i].easyTexture.getTextureRegion(),
					textureInfo[i].positionX, textureInfo[i].positionY);
			spriteBatch.submit();

			attachChild(spriteBatch);
			textureInfo[i].spriteBatch = spriteBatch;
		}
	}

	@Override
	protected void onUnload() {
		for (int i = 0; i < textureInfo.length; i++) {
			textureInfo[i].easyTexture.unload();
			// Needs onLoad to have run first, since spriteBatch is only assigned there.
			textureInfo[i].spriteBatch.dispose();
			detachChild(textureInfo[i].spriteBatch);
		}
	}

	@Override
	public void setAlpha(float pAlpha) {
		// Skips the redraw when alpha is unchanged or nothing is loaded. Hidden frames are not
		// redrawn and keep their old alpha.
		if (getAlpha() != pAlpha && isLoad()) {
			for (int i = 0; i < textureInfo.length; i++)
				if (textureInfo[i].spriteBatch.isVisible()) {
					textureInfo[i].spriteBatch.easyDraw(
							textureInfo[i].easyTexture.getTextureRegion(),
							textureInfo[i].positionX, textureInfo[i].positionY,
							pAlpha);
					textureInfo[i].spriteBatch.submit();
				}
		}
		super.setAlpha(pAlpha);
	}
}
