/*
 * A textured button that grows while pressed and shrinks back on release or drag-out. Each press
 * clears pending modifiers and animates from a scale of 1 to maxScale. Release and drag-out shrink
 * from the current scale. The press callback comes from the parent's onActionUp.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;

public class IncreaseSprite extends MainButtonSprite {
	
	public static final float STANDART_MAX_SCALE = 1.1f;
	public static final float SCALE_DURATION = 0.07f; 
	
	private float standartScale = 1f;
	
	protected float maxScale = STANDART_MAX_SCALE;
	
	public IncreaseSprite(float pX, float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
	
	public IncreaseSprite(float pX, float pY, final ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	public void returnToStartScale() {
		setScale(1f);
	}
	
	/**
	 * setMaxScale(1.2f) makes the next press grow to 1 * 1.2 = 1.2.
	 */
	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}
	
	public float getMaxScale() {
		return maxScale;
	}
	
	public void setDefaultMaxScale() {
		maxScale = STANDART_MAX_SCALE;
	}

	@Override
	protected void onActionDown() {
		// Clearing first stops a shrink left over from a quick earlier tap, so every grow begins
		// at scale 1.
		clearEntityModifiers();
		registerEntityModifier(new ScaleModifier(SCALE_DURATION, standartScale, standartScale*maxScale));
		super.onActionDown();
	}
	
	@Override
	protected void onActionOutside() {
		float scale = getScaleX();
		clearEntityModifiers();
		registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standartScale));
		super.onActionOutside();
	}
	
	@Override
	protected void onActionUp() {
		float scale = getScaleX();
		clearEntityModifiers();
		registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standartScale));
		// The parent calls onButtonPress here, after the shrink has been registered.
		super.onActionUp();
	}
	
	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
	}

}
