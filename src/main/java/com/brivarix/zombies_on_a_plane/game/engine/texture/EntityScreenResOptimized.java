package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;

public class EntityScreenResOptimized {

	/**
	 * 
	 * Scales the entity so that the base texture fills the camera width and
	 * centers it on the screen.<br>
	 * <br>
	 * Usage example:<br>
	 * EntityScreenResOptimized.optimized(myEntity, baseTextureRegion);<br>
	 * 
	 * @param entity
	 *            - your entity (Rectangle, Sprite, ...)
	 * @param baseTextureRegion
	 *            - size of this texture will be based on the zoom
	 */

	public static void optimized(IEntity entity, ITextureRegion baseTextureRegion) {

		// Example: camera width 800 and texture width 400 give scale 2.
		float scaleFactor = Data.CAMERA.CAMERA_WIDTH / baseTextureRegion.getWidth();

		entity.setScale(scaleFactor);

		// Uses the unscaled texture size: a 400x240 texture on an 800x480 camera is placed at
		// 200,120.
		entity.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - baseTextureRegion.getWidth()
				/ 2, Data.CAMERA.CAMERA_HEIGHT / 2 - baseTextureRegion.getHeight()
				/ 2);
	}
}
