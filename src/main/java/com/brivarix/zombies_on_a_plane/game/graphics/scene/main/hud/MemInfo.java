/*
 * Shows available system memory in megabytes as a text entity at y 70, just below the frame-rate
 * readout. register adds a repeating 0.05-second timer to the scene given to the constructor, and
 * unregister removes it. Each tick queries ActivityManager and rewrites the text.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.texture.BitmapTextureAtlas;
import com.brivarix.zombies_on_a_plane.util.BaseAlgorithm;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class MemInfo extends Text {
	private TimerHandler timerHandler;
	
    /**
     * These statics belong to this class alone, so it has its own font atlas, separate from the
     * frame-rate text, and each constructor call loads it again.
     */
    private static BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    private static IFont mFont = new Font(ZombieActivity.mainActivity.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);
    
    private Scene mScene;
    private ActivityManager.MemoryInfo memoryInfo;

    public MemInfo(Scene pScene) {
            // Capacity is 14 characters, the length of "Mem: XXXXXXXXX"; after the "Mem: " prefix
            // and "MB" suffix, the number has 7.
            super(0,0,mFont, "Mem:", "Mem: XXXXXXXXX".length(), ZombieActivity.mainActivity.getVertexBufferObjectManager());
            setY(70);
            
            mScene = pScene;

            mFontTexture.load();
            mFont.load();
    }

    public void register() {
            mScene.registerUpdateHandler(timerHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                    	memoryInfo = new ActivityManager.MemoryInfo();
            	        ActivityManager activityManager = (ActivityManager) ZombieActivity.mainActivity.getSystemService(Activity.ACTIVITY_SERVICE);
            	        activityManager.getMemoryInfo(memoryInfo);
            	        // availMem is in bytes, so dividing by 1048576 gives megabytes: 536870912
            	        // bytes becomes 512.0 before roundNum.
            	        float availableMegs = memoryInfo.availMem / (1024f*1024f);
            	        String memString = ""+BaseAlgorithm.roundNum(availableMegs, 1);
                    	MemInfo.this.setText("Mem: " + memString+"MB");
                    }
            }));
    }
    
    public void unregister() {
    	mScene.unregisterUpdateHandler(timerHandler);
    }
}
