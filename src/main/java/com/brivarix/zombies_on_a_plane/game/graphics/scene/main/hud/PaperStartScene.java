/*
 * Shows the paper1 image fully opaque as soon as the scene loads, with its touch area active at
 * once. Pressing it fades the paper out from alpha 1 to 0 over 1.5 seconds. When the fade ends,
 * onEndAnimationAfterHidePaper asks AdHelper for an ad. Unlike the paper2 and paper3 scenes,
 * loading happens directly in onLoad rather than on the update thread.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.util.AdHelper;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public class PaperStartScene extends VisibleMonitoringScene  {


    private EasyTexture easyTexture;

    private static final float ANIMATION_FADE_OUT = 1.5f;

    private Sprite spPaper;

    /**
     * Overridable; the default passes control to AdHelper's onAd.
     */
    protected void onEndAnimationAfterHidePaper() {
        AdHelper.getInstance().onAd();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onLoad() {

        easyTexture = new EasyTexture("common/paper1.png");
        easyTexture.load();

        spPaper = new Sprite(0, 0, easyTexture.getTextureRegion());
        attachChild(spPaper);

        AlphaModifier alphaModifier = new AlphaModifier(ANIMATION_FADE_OUT, 1, 0) {
            @Override
            protected void onModifierFinished(final IEntity pItem) {
                onEndAnimationAfterHidePaper();
                super.onModifierFinished(pItem);
            }
        };

        EasyTouchShape touchEvent = new EasyTouchShape(546, 320, 130, 60) {
            @Override
            protected void onButtonPress() {
                // The fade starts only on a press, so the paper stays visible until it is touched.
                spPaper.registerEntityModifier(alphaModifier);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent);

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
