/*
 * A rectangular hit area that grows while pressed and shrinks back on release or drag-out, using a
 * default factor of 1.1 and a duration of 0.07 seconds. maxScale can be changed at runtime and is
 * read at each press. onButtonPress is an empty hook called on release.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.entity.modifier.ScaleModifier;

public class IncreaseRectangularShape extends MainButtonRectangularShape {
	
	public static final float STANDART_MAX_SCALE = 1.1f;
	public static final float SCALE_DURATION = 0.07f; 
	
	private float standartScale = 1f;
	
	protected float maxScale = STANDART_MAX_SCALE;
	
	public IncreaseRectangularShape(float pX, float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
	
	protected void onButtonPress() {
		
	}
	
	public void returnToStartScale() {
		setScale(1f);
	}
	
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
		// No modifiers are cleared first, so a shrink still running from the previous release
		// keeps running alongside this grow.
		registerEntityModifier(new ScaleModifier(SCALE_DURATION, standartScale, standartScale*maxScale));
		super.onActionDown();
	}
	
	@Override
	protected void onActionOutside() {
		// Starting from the current scale lets a drag-out mid-grow shrink smoothly from wherever
		// it stopped.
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
		// Runs before the parent's sound hook and flag reset.
		onButtonPress();
		
		super.onActionUp();
	}
	
	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
	}

}
