package com.brivarix.zombies_on_a_plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringScene;

import org.andengine.engine.camera.Camera;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the game as Android does and plays it as a player would: touches on the screen, keys, and time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<ZombieActivity> controller;
    protected ZombieActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
    }

    protected void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** Touches the screen where the camera shows the scene point (x, y). */
    protected void touch(int action, float x, float y) {
        View view = activity.findViewById(android.R.id.content);
        Camera camera = ZombieActivity.mCamera;
        float sx = (x - camera.getXMin()) / camera.getWidth() * view.getWidth();
        float sy = (y - camera.getYMin()) / camera.getHeight() * view.getHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, sx + location[0], sy + location[1], 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.1);
    }

    protected void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0.1);
    }

    /** A field of the game's own objects, private or not, as the player would see its effect. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /** One of the main menu's screens, by its field name in MainMenuScene. */
    protected LoadMonitoringScene menuScreen(String name) {
        return field(ZombieActivity.mainState.mMainMenuScene, name);
    }

    /** From the start to a touchable main menu: the logo, the menu intro, the banner, closed with its X. */
    protected void openMenu() {
        idle(14);
        tap(695, 89);
        idle(1.5);
    }
}
