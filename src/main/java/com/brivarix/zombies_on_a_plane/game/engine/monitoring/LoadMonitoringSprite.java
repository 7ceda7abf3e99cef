/*
 * Sprite base with load and show bookkeeping. Each transition runs its hook only when its flag
 * would change and returns whether it did. Both constructors start the sprite invisible and
 * ignoring updates. show and hide toggle both through onShow and onHide. The default unload
 * disposes the sprite.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;

import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class LoadMonitoringSprite extends Sprite implements ILoadMonitoring {

	private boolean isLoad = false;
	private boolean isShow = false;

	/**
	 * Sizes the sprite explicitly instead of taking the region's size.
	 */
	public LoadMonitoringSprite(float pX, float pY, float pWidth, float pHeight,
								ITextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
	}

	public LoadMonitoringSprite(float pX, float pY,ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
	}

	protected void onShow() {
    	this.setVisible(true);
    	this.setIgnoreUpdate(false);
    }

    protected void onHide() {
        this.setVisible(false);
        this.setIgnoreUpdate(true);
    }
    
    protected abstract void onLoad();
    /**
     * Disposes the sprite's resources. Calling load afterwards only runs onLoad and sets the flag;
     * nothing here undoes the dispose.
     */
    protected void onUnload() {
    	this.dispose();
    }
    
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

    @Override
    public boolean show() {
        if (isPrepareToShow()) {
            onShow();
			// Set after onShow, so isShow is still false inside the hook.
			isShow = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean hide() {
    	if(isPrepareToHide()) {
    		onHide();
    		isShow = false;
			return true;
		}
    	return false;
	}

	@Override
	public boolean load() {
		if(!isLoad) {
			onLoad();
            isLoad = true;
			return true;
		}
		return false;
	}

	@Override
	public boolean unload() {
		if(isLoad) {
			onUnload();
			// isLoad is cleared only after onUnload returns, so an exception there leaves the
			// sprite marked loaded.
			isLoad = false;
            return true;
		}
		return false;
	}
}
