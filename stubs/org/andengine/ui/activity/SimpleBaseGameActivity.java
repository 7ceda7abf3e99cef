// Stand-in for AndEngine's SimpleBaseGameActivity: the game loads its resources, then gives the engine its scene.
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreateGame() {
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }
}
