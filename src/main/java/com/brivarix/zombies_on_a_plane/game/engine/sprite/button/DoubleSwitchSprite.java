/*
 * A two-frame on/off toggle built on the growing button, with its scale animation switched off.
 * Frame 0 shows on and frame 1 shows off. Each press down flips nowStatus and stops the animation
 * on the matching frame before the parent updates its flags.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class DoubleSwitchSprite extends AnimatedIncreaseSprite {
	
	protected static final int BUTTON_ON = 0;
	protected static final int BUTTON_OFF = 1;
	
	
	/**
	 * Starts as BUTTON_ON; the constructors do not change the displayed frame.
	 */
	private int nowStatus = BUTTON_ON;
	
	public DoubleSwitchSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		setAllowAnimation(false);
	}
	
	public DoubleSwitchSprite(final float pX, final float pY, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		setAllowAnimation(false);
	}
	
	public void setSwitchOn() {
		onActionOn();
	}
	
	public void setSwitchOff() {
		onActionOff();
	}
	
	/**
	 * Sets the initial state and shows its frame; any value other than BUTTON_ON shows off.
	 */
	protected void firstButton(final int status) {
		nowStatus = status;
		
		if (nowStatus == BUTTON_ON) {
			onActionOn();
		} else {
			onActionOff();
		}
	}
	
	protected void onActionOn() {
		stopAnimation(BUTTON_ON);
		nowStatus = BUTTON_ON;
	}
	
	protected void onActionOff() {
		stopAnimation(BUTTON_OFF);
		nowStatus = BUTTON_OFF;
	}
	
	@Override
	protected void onActionDown() {
		// The toggle happens on down, not on release, so a later drag-out does not undo it.
		if (nowStatus == BUTTON_ON) {
			onActionOff();
		} else if (nowStatus == BUTTON_OFF) {
			onActionOn();
		}
		
		super.onActionDown();
	}
	
}
