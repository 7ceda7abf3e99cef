/*
 * HUD base with the same load and show bookkeeping as the entity base. Each transition runs its
 * hook only when the flag would change and reports whether it did. It adds a camera binding and a
 * key handler for subclasses. A fresh HUD is invisible, ignores updates and has its background
 * disabled, so it draws no fill of its own until content is added and show is called.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;

public abstract class LoadMonitoringHUD extends HUD implements ILoadMonitoring {

    private boolean isLoad = false;
    private boolean isShow = false;

    /**
     * The camera is set first so the HUD is tied to it before anything is shown.
     */
    public LoadMonitoringHUD(Camera pCamera) {
        this.setCamera(pCamera);
        this.setVisible(false);
        this.setIgnoreUpdate(true);
        this.setBackgroundEnabled(false);
    }

    protected abstract void onLoad();

    protected abstract void onUnload();

    protected void onShow() {
        this.setVisible(true);
        this.setIgnoreUpdate(false);
    }

    protected void onHide() {
        this.setVisible(false);
        this.setIgnoreUpdate(true);
    }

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

    public boolean show() {
        if (isPrepareToShow()) {
            onShow();
            // Set after onShow, so isShow is still false while the hook runs.
            isShow = true;
            return true;
        }
        return false;
    }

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

    /**
     * Key handling that every subclass must supply; nothing in this class calls it.
     */
    public abstract void onKeyDown(int keyCode, KeyEvent event);
}
