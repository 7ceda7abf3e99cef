/*
 * Contract for objects whose loaded and shown states are switched separately by boolean-returning
 * calls.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

public interface ILoadMonitoring {

	boolean isShow();
	boolean isLoad();
	
	boolean isPrepareToShow();
	boolean isPrepareToHide();

	boolean show();
	boolean hide();
	
	boolean load();
	boolean unload();
	
}
