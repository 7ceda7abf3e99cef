/*
 * Shows a frames-per-second readout as a text entity at y 50, refreshed every 0.05 seconds by a
 * repeating timer on the scene passed to the constructor. register starts that timer and
 * unregister removes it, so the text only changes between the two calls. The shown value is read
 * from ZombieActivity.fpsCounter and formatted by BaseAlgorithm.roundNum.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.texture.BitmapTextureAtlas;
import com.brivarix.zombies_on_a_plane.util.BaseAlgorithm;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class FPSinfo extends Text {
	private TimerHandler timerHandler;
	
    /**
     * Static, so one atlas and one bold 12-point black font serve every instance, and each
     * constructor call loads them again.
     */
    private static BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    private static IFont mFont = new Font(ZombieActivity.mainActivity.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);
    
    private FPSCounter fpsCounter;
    private Scene mScene;

    public FPSinfo(Scene pScene) {
            // The character capacity is the length of "FPS: XXXXXXXXX", which is 14, so "FPS: "
            // plus the number must fit in 14 characters.
            super(0,0,mFont, "FPS:", "FPS: XXXXXXXXX".length(), ZombieActivity.mainActivity.getVertexBufferObjectManager());
            
            mScene = pScene;

            mFontTexture.load();
            mFont.load();
            // This counter is registered with the engine here, but the timer text reads
            // ZombieActivity.fpsCounter rather than this field.
            fpsCounter = new FPSCounter();
            ZombieActivity.mEngine.registerUpdateHandler(fpsCounter);
            setY(50);
    }

    public void register() {
            mScene.registerUpdateHandler(timerHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                    	String fpsString = ""+BaseAlgorithm.roundNum(ZombieActivity.fpsCounter.getFPS(), 1);
                        FPSinfo.this.setText("FPS: " + fpsString);
                    }
            }));
    }
    
    public void unregister() {
    	// Removes only the handler created by the most recent register call.
    	mScene.unregisterUpdateHandler(timerHandler);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {

            super.onManagedUpdate(pSecondsElapsed);
    }

}
