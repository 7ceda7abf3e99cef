/*
 * A tiled-texture button that grows while pressed and plays a menu click sound on release. On
 * press down it registers a scale modifier from the base scale to base times maxScale. On release
 * or drag-out it clears running modifiers and shrinks back from whatever scale it had reached. The
 * animation can be turned off for each instance, and each override still calls super afterwards so
 * the parent's touch flags stay current.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedIncreaseSprite extends AnimatedMainButtonSprite {
	
	/**
	 * With the base scale of 1, a press animates to 1 * 1.1 = 1.1 over SCALE_DURATION seconds.
	 */
	public static final float STANDART_MAX_SCALE = 1.1f;
	public static final float SCALE_DURATION = 0.07f; 
	
	protected float maxScale = STANDART_MAX_SCALE;
	private float standartScale = 1f;
	
	private boolean isAllowAnimation = true;
	
	public AnimatedIncreaseSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
	
	public AnimatedIncreaseSprite(final float pX, final float pY, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	protected void onButtonPress() {
		ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
	}
	
	public void returnToStartScale() {
		setScale(1f);
	}
	
	public boolean isAllowAnimation() {
		return isAllowAnimation;
	}

	public void setAllowAnimation(boolean isAllowAnimation) {
		this.isAllowAnimation = isAllowAnimation;
	}

	@Override
	protected void onActionDown() {
		// When animation is off, only the parent's flag updates run.
		if (isAllowAnimation) {
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, standartScale, standartScale*maxScale));
		}
		
		super.onActionDown();
	}
	
	@Override
	protected void onActionOutside() {
		if (isAllowAnimation) {
			// The current scale is read before clearing, so a release mid-grow at 1.05 shrinks
			// from 1.05 rather than jumping to 1.1 first.
			float scale = getScaleX();
			clearEntityModifiers();
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standartScale));
		}
		
		super.onActionOutside();
	}
	
	@Override
	protected void onActionUp() {
		if (isAllowAnimation) {
			float scale = getScaleX();
			clearEntityModifiers();
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standartScale));
		}
		
		// The sound plays even with animation disabled, and before the parent resets its flags.
		onButtonPress();
		
		super.onActionUp();
	}
	
	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
	}

}
