/*
 * A momentary two-frame button with scale animation disabled. It shows frame 1 while pressed and
 * frame 0 after release or drag-out, and keeps no on/off state of its own.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class DoubleSwitchStaticSprite extends AnimatedIncreaseSprite {

	public DoubleSwitchStaticSprite(final float pX, final float pY, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		setAllowAnimation(false);
	}
	
	public DoubleSwitchStaticSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		setAllowAnimation(false);
	}
	
	@Override
	protected void onActionDown() {
		stopAnimation(1);
		super.onActionDown();
	}
	
	@Override
	protected void onActionUp() {
		stopAnimation(0);
		super.onActionUp();
	}
	
	@Override
	protected void onActionOutside() {
		// A drag-out resets to frame 0 like a release, but skips the click sound that the parent
		// plays on release.
		stopAnimation(0);
		super.onActionOutside();
	}

}
