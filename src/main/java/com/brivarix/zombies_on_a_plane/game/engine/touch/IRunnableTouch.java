package com.brivarix.zombies_on_a_plane.game.engine.touch;

/**
 * Callback for a pressed touch area. Its result decides whether the area stays registered.
 */
public interface IRunnableTouch {
    /**
     * @return true to delete this touch
     */
    public boolean onTouch();
}
