/*
 * Entity base that tracks two independent flags, loaded and shown. Each of load, unload, show and
 * hide runs its hook only when its flag would change, then flips the flag and returns true; a
 * repeated call returns false and does nothing. The entity starts invisible and ignoring updates,
 * and onShow and onHide toggle both. Showing does not check isLoad, so the caller orders load
 * before show.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

import org.andengine.entity.Entity;

public abstract class LoadMonitoringEntity extends Entity implements ILoadMonitoring {

	private boolean isLoad = false;
	private boolean isShow = false;

	public LoadMonitoringEntity() {
		this.setVisible(false);
		this.setIgnoreUpdate(true);
	}

	@Override
	public boolean show() {
		if (isPrepareToShow()) {
			onShow();
			// The flag is set after the hook, so inside onShow isShow still reads false.
			isShow = true;
			return true;
		}
		return false;
	}

	@Override
	public boolean hide() {
		if (isPrepareToHide()) {
			onHide();
			isShow = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean load() {
		if (!isLoad) {
			onLoad();
			isLoad = true;
			return true;
		}
		return false;
	}

	@Override
	public boolean unload() {
		if (isLoad) {
			onUnload();
			isLoad = false;
			return true;
		}
		return false;
	}
	
    protected void onShow() {
    	this.setVisible(true);
    	this.setIgnoreUpdate(false);
    }

    protected void onHide() {
        this.setVisible(false);
        this.setIgnoreUpdate(true);
    }
    
    /**
     * Subclasses do their resource work here; each is called at most once per state change.
     */
    protected abstract void onLoad();
    protected abstract void onUnload();

   
    public boolean isShow() {
        return isShow;
    }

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
     * Copies the alpha to direct children only; grandchildren keep theirs unless a child overrides
     * setAlpha the same way.
     */
    @Override
	public void setAlpha(float pAlpha) {
		for (int i = 0; i < this.getChildCount(); i++) {

			this.getChildByIndex(i).setAlpha(pAlpha);
		}
		super.setAlpha(pAlpha);
	}
}
