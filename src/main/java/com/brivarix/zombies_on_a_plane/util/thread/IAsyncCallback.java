package com.brivarix.zombies_on_a_plane.util.thread;

/**
 * Work for {@link AsyncTaskLoader}: workToDo runs off the UI thread, onComplete after it on the UI thread.
 */
public interface IAsyncCallback {

    /**
     * This runs off the UI thread, so it must not touch views. Those changes belong in onComplete.
     */
    void workToDo();

    void onComplete();
}
