/*
 * Listener contract with a single callback for a button press.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

public interface IButtonIncreaseListener {
	public void onButtonPress();
}
