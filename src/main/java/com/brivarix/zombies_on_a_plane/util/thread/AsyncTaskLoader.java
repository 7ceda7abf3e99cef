package com.brivarix.zombies_on_a_plane.util.thread;

import android.os.AsyncTask;

/**
 * Runs each callback's work in the background, then its completion on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

    @Override
    protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
        // Every workToDo runs, in order, before any onComplete. If one throws, none of the
        // onComplete calls run.
        for (IAsyncCallback callback : callbacks) {
            callback.workToDo();
        }
        return callbacks;
    }

    @Override
    protected void onPostExecute(IAsyncCallback[] callbacks) {
        for (IAsyncCallback callback : callbacks) {
            callback.onComplete();
        }
    }
}
