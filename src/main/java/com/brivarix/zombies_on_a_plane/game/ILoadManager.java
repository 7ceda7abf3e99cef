/*
 * Contract for objects that get their resources in load and free them in unload.
 */
package com.brivarix.zombies_on_a_plane.game;

public interface ILoadManager {

    public void load();

    public void unload();

}
