/*
 * Starts the game through the engine's activity callbacks. First come the engine options: a
 * fixed-landscape zoom camera with music and sound. Then the resources: static handles to the
 * engine and buffers, an FPS counter, the save database loaded into MainSaveData, and the SDK
 * start. Last comes a logo scene that, once shown, builds the main state and switches the engine
 * to it. The statics are filled in that order and stay null until their step has run. Back presses
 * and volume or exit actions are routed into the main state and the saved settings.
 */
package com.brivarix.zombies_on_a_plane;

import android.os.Bundle;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.LogoScene;
import com.brivarix.zombies_on_a_plane.util.Data;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import app.starter.SdkStarter;

public class ZombieActivity extends ZombieAdsActivity {

    /**
     * Hides ZombieAdsActivity.mainActivity; both onCreate methods set their own static to this
     * same instance.
     */
    public static ZombieActivity mainActivity;
    public static MainStateAudio mainState;
    public static Engine mEngine;
    public static ZoomCamera mCamera;
    public static VertexBufferObjectManager vertexBufferObjectManager;
    public static DataHelper database;
    public static FPSCounter fpsCounter;

    private LogoScene logoScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so code that the base activity's startup reaches already
        // finds the instance.
        mainActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Tests map scene points to screen pixels through this camera's origin, width and height.
        mCamera = new ZoomCamera(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT);
        // The first argument asks for full screen.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, mCamera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected void onCreateResources() {
        mEngine = getEngine();
        vertexBufferObjectManager = getVertexBufferObjectManager();
        fpsCounter = new FPSCounter();
        mEngine.registerUpdateHandler(fpsCounter);
        // The database must exist before the next line reads every saved value into MainSaveData.
        database = new DataHelper(getBaseContext());
        updateGameDataFromDatabase();
        SdkStarter.start(this);
    }

    @Override
    protected Scene onCreateScene() {
        logoScene = new LogoScene() {
            @Override
            protected void onLogoCompleteShow() {
                super.onLogoCompleteShow();
                // mainState is created only here, so it stays null for the whole logo.
                mainState = new MainStateAudio();
                mainState.showMainMenuScene();
                mEngine.setScene(mainState);
                // The logo is unloaded only after the engine has been given the new scene.
                logoScene.unload();
            }
        };
        return logoScene;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is handed to the engine's update thread, where the scene code runs.
            // Returning true consumes Back in every case, so during the logo (mainState null) it
            // does nothing and does not close the activity.
            runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    if (mainState != null)
                        mainState.onKeyDown(keyCode, event);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setVolumeOn() {
        setMasterVolume(1f);
    }

    public void setVolumeOff() {
        setMasterVolume(0f);
    }

    /**
     * Music and sound share one master volume. The database write stores MainSaveData's flags, not
     * this volume, so a caller sets optionVolume first if the stored setting must match.
     */
    private void setMasterVolume(float volume) {
        mEngine.getMusicManager().setMasterVolume(volume);
        mEngine.getSoundManager().setMasterVolume(volume);
        MainSaveData.updateDatabaseFromSettings(database);
    }

    /** The Rate dialog's Exit: the settings are saved and the game closes. */
    public void saveSettingsAndExit() {
        MainSaveData.updateDatabaseFromSettings(database);
        finish();
    }

    /**
     * Overwrites every in-memory setting, toolbar slot and location with the stored values or
     * their defaults.
     */
    public void updateGameDataFromDatabase() {
        MainSaveData.updateDataFromDatabase(database);
    }
}
