/*
 * A button that calls onActionHold once per frame while a press is active. Construction attaches a
 * hidden empty scene to the main state and registers an update handler on it that polls
 * isActionHold. The down, outside and up overrides only flip that flag and do not call the parent
 * versions. dispose detaches the helper scene before the parent disposes.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HoldTouchSprite extends MainButtonSprite {
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private Scene tempScene;
	
	/**
	 * Written by the touch callbacks and read by the update handler on each frame.
	 */
	private boolean isActionHold = false;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public HoldTouchSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		load();
	}
	
	public HoldTouchSprite(final float pX, final float pY, final ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		load();
	}
	
	// Calls onActionHold on every frame while the touch is held
	private void update() {
		// The handler captures this sprite and runs for as long as the scene stays attached to
		// MainState.instance.
		tempScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() { }
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (isActionHold) {
					onActionHold();
				}
			}
		});
	}
	
	protected void onActionHold() {
		
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	private void load() {
		// The scene is hidden; it only carries the per-frame handler.
		tempScene = new Scene();
		tempScene.setVisible(false);
		MainState.instance.attachChild(tempScene);
		update();
	}
	
	private void unload() {
		MainState.instance.detachChild(tempScene);
		clearUpdateHandlers();
	}
	
	@Override
	protected void onActionDown() {
		// No super call, so the parent's flags and sound hooks are not updated here.
		isActionHold = true;
	}
	
	@Override
	protected void onActionOutside() {
		isActionHold = false;
	}
	
	@Override
	protected void onActionUp() {
		isActionHold = false;
	}
	
	@Override
	public void dispose() {
		unload();
		super.dispose();
	}

}
