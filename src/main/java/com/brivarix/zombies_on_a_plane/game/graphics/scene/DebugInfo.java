/*
 * A HUD that wraps a scene as its child, overlays FPS and memory readouts registered on itself,
 * and hands every touch to the wrapped scene.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.FPSinfo;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.MemInfo;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class DebugInfo extends HUD {

    private Scene childScene;

    public DebugInfo(Camera pCamera, Scene childScene) {
        setCamera(pCamera);
        this.childScene = childScene;
        attachChild(this.childScene);
        FPSinfo fpsInfo = new FPSinfo(this);
        MemInfo memInfo = new MemInfo(this);
        fpsInfo.register();
        memInfo.register();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        childScene.onSceneTouchEvent(pSceneTouchEvent);
        // Returns true whatever the child scene reported, so the touch always counts as handled
        // here.
        return true;
    }
}
