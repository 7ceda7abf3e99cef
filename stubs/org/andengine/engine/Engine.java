// Stand-in for AndEngine's Engine. There is no GL thread: the engine ticks on the main Looper at a fixed step of
// 1/60 s while it is started. Each tick runs the runnables posted with runOnUpdateThread (the latest first; one
// posted meanwhile waits for the next tick), the engine's update handlers, the scene's update and then a draw pass
// over the visible entities. Touches on its view are mapped through the camera into the scene as pooled TouchEvents.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;
import java.util.List;

public class Engine {

    public static final float SECONDS_PER_TICK = 1f / 60;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<Runnable> mRunnables = new ArrayList<Runnable>();
    private final GLState mGLState = new GLState();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mStartUptime;
    private long mTicks;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                onUpdate(SECONDS_PER_TICK);
                mTicks++;
                mHandler.postAtTime(this, mStartUptime + Math.round(mTicks * 1000.0 * SECONDS_PER_TICK));
            }
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public MusicManager getMusicManager() {
        if (!mEngineOptions.getAudioOptions().needsMusic()) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (!mEngineOptions.getAudioOptions().needsSound()) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return mSoundManager;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mRunnables.add(pRunnable);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStartUptime = SystemClock.uptimeMillis();
            mTicks = 1;
            mHandler.postAtTime(mTick, mStartUptime + Math.round(1000.0 * SECONDS_PER_TICK));
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Takes seconds and never updates the camera; AndEngine's onUpdate takes nanoseconds and
     * updates the camera each tick.
     */
    public void onUpdate(float pSecondsElapsed) {
        List<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
        mRunnables.clear();
        for (int i = runnables.size() - 1; i >= 0; i--) {
            runnables.get(i).run();
        }
        for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
            mScene.onDraw(mGLState, mCamera);
        }
    }

    /** A touch on the engine's view, of the given size, goes to the scene at the point the camera shows there. */
    public boolean onTouch(MotionEvent pMotionEvent, int pViewWidth, int pViewHeight) {
        if (mScene == null) {
            return false;
        }
        float[] point = mCamera.convertSurfaceToSceneCoordinates(pMotionEvent.getX(), pMotionEvent.getY(), pViewWidth, pViewHeight);
        TouchEvent touchEvent = TouchEvent.obtain(point[0], point[1], pMotionEvent.getActionMasked(),
                pMotionEvent.getPointerId(pMotionEvent.getActionIndex()), pMotionEvent);
        try {
            return mScene.onSceneTouchEvent(touchEvent);
        } finally {
            TouchEvent.recycle(touchEvent);
        }
    }
}
