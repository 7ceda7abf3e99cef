package com.brivarix.zombies_on_a_plane.game.engine.texture;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * 
 * Adaptation of the EasyTexture with the possibility of use multiple textures
 * placed on one singular texture.
 * 
 */

public class EasyMultipleTexture extends EasyTexture {

	private ITextureRegion[] textureRegions;
	private String[] texturePaths;

	/**
	 * @param width
	 *            - Width of the texture atlas
	 * @param height
	 *            - Height of the texture atlas
	 * @param paths
	 *            - Paths to the textures, stacked vertically into one texture
	 */
	public EasyMultipleTexture(int width, int height, String... paths) {
		// paths must hold at least one entry; the first also serves as the base texture path.
		super(paths[0], width, height);
		this.texturePaths = paths;
		textureRegions = new ITextureRegion[paths.length];
	}

	/**
	 * Stacks parts top to bottom. Width is the widest part and height is the sum: 100x50 and 80x30
	 * give 100x80.
	 */
	private Bitmap mergeMultiple(ArrayList<Bitmap> parts) {

		Bitmap result = null;
		int w = 0;
		int h = 0;

		for (int i = 0; i < parts.size(); i++) {
			w = Math.max(w, parts.get(i).getWidth());
			h += parts.get(i).getHeight();
		}

		// Narrower parts leave the rest of their row in the new bitmap blank.
		result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		int top = 0;

		for (int i = 0; i < parts.size(); i++) {
			// top is the total height of all earlier parts, e.g. the second part starts at y = 50.
			if (i == 0)
				top = 0;
			else
				top += parts.get(i - 1).getHeight();
			canvas.drawBitmap(parts.get(i), 0, top, null);
		}

		return result;
	}

	/**
	 * Load the texture. All texture images are stacked vertically into one
	 * texture.
	 */
	@Override
	public void load() {
		ArrayList<Bitmap> mergeBitmapArray = new ArrayList<Bitmap>();
		for (int i = 0; i < texturePaths.length; i++) {
			// TEXTURE LOAD:
			AssetManager assetManager = ZombieActivity.mainActivity
					.getApplicationContext().getAssets();
			Bitmap bitmap = null;
			// The stream is closed whether decoding succeeds or not.
			try (InputStream istr = assetManager.open(texturePaths[i])) {
				bitmap = BitmapFactory.decodeStream(istr);
			} catch (IOException e) {
				// Wraps the IOException with the path so a load failure names the file.
				throw new IllegalStateException("Can't read the texture " + texturePaths[i], e);
			}
			mergeBitmapArray.add(bitmap);
		}
		// The merged bitmap must fit the width and height given to the constructor.
		Bitmap finalBitmap = mergeMultiple(mergeBitmapArray);

		// INITIALIZATION:

		IBitmapTextureAtlasSource source = new BitmapTextureAtlasSource(
				finalBitmap);
		textureAtlas.addTextureAtlasSource(source, 0, 0);
		textureAtlas.load();
		// One region covers the whole merged image, not each part.
		textureRegion = TextureRegionFactory.createFromSource(textureAtlas,
				source, 0, 0);
	}
}
