/*
 * A full-camera black rectangle that shows an animated loading text. showLoadingBackground starts
 * a background loader whose work posts createResource to the update thread, and on completion
 * registers a repeating timer that cycles the dots. The timer callback reads loadingText, so it
 * depends on createResource having run first. hideText and deleteUpdateHandler check for null, so
 * they can be called before the text or the timer exist.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.texture.BitmapTextureAtlas;
import com.brivarix.zombies_on_a_plane.util.Data;
import com.brivarix.zombies_on_a_plane.util.thread.AsyncTaskLoader;
import com.brivarix.zombies_on_a_plane.util.thread.IAsyncCallback;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class LoadingRectangle extends Rectangle {

    private Text loadingText;
    private IUpdateHandler updateHandler;
    /**
     * Seconds between text changes; the timer repeats at this interval.
     */
    private final float timeChangePoint = 0.3f;
    /**
     * Stays within 0 to 3 and sets how many dots follow "Loading".
     */
    private int stringChangeAmount = 0;

    public LoadingRectangle() {
        super(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        setColor(0, 0, 0);
    }


    public void showLoadingBackground() {
        // Only created here; it is registered in onComplete, after the text creation has been
        // queued.
        updateHandler = new TimerHandler(timeChangePoint, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                loadingText.setText(getNextString());
            }
        });

        final IAsyncCallback callback = new IAsyncCallback() {

            @Override
            public void workToDo() {
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        createResource();
                    }
                });
            }

            @Override
            public void onComplete() {
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        registerUpdateHandler(updateHandler);
                    }
                });
            }
        };

        // The loader is started from the UI thread, while the font and Text themselves are built
        // on the update thread.
        ZombieActivity.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTaskLoader().execute(callback);
            }
        });
    }

    protected void hideText() {
        if (loadingText != null)
            loadingText.setVisible(false);
    }

    protected void deleteUpdateHandler() {
        // The handler is null until showLoadingBackground has run, so nothing is unregistered
        // before that; the removal is posted to the update thread, where update handlers run.
        if (updateHandler != null)
            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    unregisterUpdateHandler(updateHandler);
                }
            });
    }

    private void createResource() {
        BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        IFont font = new Font(ZombieActivity.mainActivity.getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);
        font.load();
        String string = "Loading...";
        // The text capacity is the length of "Loading...", which is 10 characters and the longest
        // string getNextString returns.
        loadingText = new Text(0, 0, font, string, string.length(), ZombieActivity.mainActivity.getVertexBufferObjectManager());
        // Centers the text: x is half the camera width minus half the text width, and y is worked
        // out the same way.
        loadingText.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - loadingText.getWidth() / 2, Data.CAMERA.CAMERA_HEIGHT / 2 - loadingText.getHeight() / 2);
        attachChild(loadingText);

    }

    private String getNextString() {
        // The counter increments before it is read and wraps after 3, so successive calls give
        // "Loading.", "Loading..", "Loading...", "Loading" and then repeat.
        stringChangeAmount++;
        if (stringChangeAmount > 3)
            stringChangeAmount = 0;
        return (stringChangeAmount == 0) ? "Loading" : (stringChangeAmount == 1) ? "Loading." : (stringChangeAmount == 2) ? "Loading.." : (stringChangeAmount == 3) ? "Loading..." : "";
    }

}
