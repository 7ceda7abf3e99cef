/*
 * Full-screen blood overlay that pulses its alpha from 0 to 1 and back every 1.4 seconds, forever.
 * It loads its own texture when constructed. On attach it arms a short countdown, and a looping
 * sound starts on the second update after that. Detaching disarms the countdown and pauses the
 * sound.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SpriteBloodScreen extends Sprite {

	private static final float LIVES_TIME = 5f;
	private float time = 0;
	private int isReadyPlaySound = 0;
	private int isReadyDecLives = 0;
	private boolean isDog;
	
	public SpriteBloodScreen() {
		// The texture is loaded inside a static helper because statements cannot run before the
		// super call; a call used as its argument can.
		super(0, 0, getBloodScreenTextureRegion());
		loadModifier();
	}
	
	private void loadModifier() {
		this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.7f, 0f, 1f),
				new AlphaModifier(0.7f, 1f, 0f))));
	}
	
	/**
	 * Frees the texture loaded by the constructor; the sprite itself stays as it is.
	 */
	public void unload() {
		getTextureRegion().getTexture().unload();
	}
	
	private static ITextureRegion getBloodScreenTextureRegion() {
		EasyTexture textureBackground = new EasyTexture ("common/blood_screen.png");
		textureBackground.load();
		return textureBackground.getTextureRegion();
	}

	public void setDogSound(boolean isDog) {
		this.isDog = isDog;
	}
	
	@Override
	public void onAttached() {
		// Arms the countdown that onManagedUpdate advances.
		isReadyPlaySound = 1;
		isReadyDecLives = 1;
		super.onAttached();
	}
	
	@Override
	public void onDetached() {
		isReadyPlaySound = 0;
		isReadyDecLives = 0;
		// Paused, not stopped, on every detach.
		MainStateAudio.getMusicPacker().pause("zombie.mp3");
		super.onDetached();
	}
	
	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// the sound starts on the second update after attaching
		if(isReadyPlaySound == 1) {
			// 1 becomes 2 and 2 becomes 0, so the sound starts once per attach; 0 means idle.
			isReadyPlaySound++;
		} else if(isReadyPlaySound == 2) {
			isReadyPlaySound = 0;
			// Looping is on, so the sound keeps playing until the next detach pauses it.
			MainStateAudio.getMusicPacker().play("zombie.mp3", true);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
