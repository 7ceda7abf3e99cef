/*
 * Scene base with load and show bookkeeping. Each transition calls its hook only when its flag
 * would change, then flips the flag and returns true; otherwise it returns false. A new scene is
 * invisible, ignores updates and has no background.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

public abstract class LoadMonitoringScene extends Scene implements ILoadMonitoring {
	
	private boolean isLoad = false;
	private boolean isShow = false;
	
	public LoadMonitoringScene() {
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		this.setBackgroundEnabled(false);
	}
	
	public boolean show() {
		if(isPrepareToShow()) {
			onShow();
            isShow = true;
			return true;
		}
		return false;
	}
	
    public boolean hide() {
    	if(isPrepareToHide()) {
    		onHide();
            isShow = false;
			return true;
		}
    	return false;
	}

	public boolean load() {
		if(!isLoad) {
			onLoad();
			isLoad = true;
			return true;
		}
		return false;
	}
	
	public boolean unload() {
		if(isLoad) {
			onUnload();
			isLoad = false;
			return true;
		}
		return false;
	}

	public abstract void onKeyDown(final int pKeyCode, final KeyEvent pEvent);

    /**
     * Unlike the entity and HUD bases, these hooks are abstract, so an implementation must switch
     * visibility and updating itself or the scene stays hidden.
     */
    protected abstract void onShow();
	protected abstract void onHide();

	protected abstract void onLoad();
	protected abstract void onUnload();

	@Override
	public boolean isShow() {
		return isShow;
	}

	@Override
	public boolean isLoad() {
		return isLoad;
	}

	@Override
	public boolean isPrepareToShow() {
		return !isShow;
	}

	@Override
	public boolean isPrepareToHide() {
		return isShow;
	}
	
	/**
	 * Pushes the alpha down one level to each direct child before setting the scene's own alpha.
	 */
	@Override
	public void setAlpha(float pAlpha) {
		for (int i = 0; i < this.getChildCount(); i++) {

			this.getChildByIndex(i).setAlpha(pAlpha);
		}
		super.setAlpha(pAlpha);
	}
}
