/*
 * Shows the paper2 image fading from fully transparent to opaque over 1.5 seconds. Only after the
 * fade ends does it register a touch area, whose press calls onPaperPressExit, an empty hook that
 * subclasses can override. The texture is loaded and the sprite attached on the engine's update
 * thread, so onUnload relies on that task having run.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public class PaperEndScene extends VisibleMonitoringScene  {

    private EasyTexture easyTexture;

    private static final float ANIMATION_FADE_OUT = 1.5f;

    private EasyTouchShape touchEvent;

    private Sprite spPaper;

    protected void onPaperPressExit() {}

    /**
     * Created with the scene; its finish callback enables the touch area, so taps during the fade
     * do nothing.
     */
    private AlphaModifier alpha = new AlphaModifier(ANIMATION_FADE_OUT, 0, 1) {
        @Override
        protected void onModifierFinished(IEntity pItem) {
            registerTouchArea(touchEvent);
            super.onModifierFinished(pItem);
        }
    };

    @Override
    protected void onLoad() {

        touchEvent = new EasyTouchShape(590, 272,110, 50) {
            @Override
            protected void onButtonPress() {
                // Runs the hook before the base press handling.
                onPaperPressExit();
                super.onButtonPress();
            }
        };

        // Posted to the update thread, so easyTexture and spPaper stay null until this task runs.
        ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                easyTexture = new EasyTexture("common/paper2.png");
                easyTexture.load();

                spPaper = new Sprite(0, 0, easyTexture.getTextureRegion());
                attachChild(spPaper);

                spPaper.registerEntityModifier(alpha);
            }
        });

    }

    @Override
    protected void onUnload() {
        spPaper.detachSelf();
        spPaper.dispose();
        easyTexture.unload();
    }

    @Override
    public void onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

    }
}
