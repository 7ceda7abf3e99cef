/*
 * Listener contract with one callback for each state of a two-state switch.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

public interface IButtonDoubleSwitchListener {
	public void onButtonOn();
	public void onButtonOff();
}
