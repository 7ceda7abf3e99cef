// Stand-in for AndEngine's HUD: a camera scene without a background.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

    public HUD() {
        super(null);
        setBackgroundEnabled(false);
    }
}
