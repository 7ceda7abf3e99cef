/*
 * Scene that shows and hides by toggling visibility and updates, and runs an optional one-shot
 * callback each time it is hidden.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

public abstract class VisibleMonitoringScene extends LoadMonitoringScene {

    /**
     * Only one callback is held; registering again replaces the earlier one.
     */
    private Runnable runnableSceneHide;

    public void runOnSceneHide(Runnable pRunnable) {
        this.runnableSceneHide = pRunnable;
    }
	
    @Override
	protected void onShow() {
    	this.setVisible(true);
    	this.setIgnoreUpdate(false);
    }
    
	@Override
    protected void onHide() {
        this.setVisible(false);
        this.setIgnoreUpdate(true);
        if (this.runnableSceneHide != null) {
            this.runnableSceneHide.run();
        }
        // Cleared after running, so a callback fires on one hide only and must be registered again
        // for the next.
        this.runnableSceneHide = null;
    }
}
