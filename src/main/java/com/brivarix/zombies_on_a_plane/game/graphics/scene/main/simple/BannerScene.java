/*
 * Shows a full-screen promotional banner that fades in and out. startAnimation fades the whole
 * scene from transparent to opaque. The close area fades it out and hides it when the fade ends.
 * The banner area opens a store page through an Android VIEW intent and hides the scene at once,
 * with no fade, and touches are ignored while either fade runs.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BannerScene extends VisibleMonitoringScene {
    /*CONSTANT*/
    private static final float ANIMATION_TIME = 1;

    /*PRIVATE*/
    private Sprite bannerSprite;
    /**
     * True from the start of a fade until its modifier finishes; onSceneTouchEvent drops touches
     * in the meantime.
     */
    private boolean isAnimate = false;
    private AlphaModifier fadeInModifier, fadeOutModifier;

    /*PROTECTED*/
    //Main methods
    @Override
    protected void onLoad() {
        // Both modifiers act on the scene itself and are reused, so each is reset before it is
        // registered again.
        fadeInModifier = new AlphaModifier(ANIMATION_TIME, 0.0f, 1.0f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationFadeInFinish();
                super.onModifierFinished(pItem);
            }
        };

        fadeOutModifier = new AlphaModifier(ANIMATION_TIME, 1.0f, 0.0f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationFadeOutFinish();
                super.onModifierFinished(pItem);
            }
        };
        ITextureRegion trBanner = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BANNER_ID);
        bannerSprite = new Sprite(58, 35, trBanner);
        attachChild(bannerSprite);

        // Close area: starts the fade-out, and the scene is hidden only when that fade finishes.
        EasyTouchShape exitTouchEvent = new EasyTouchShape(655, 49, 80, 80) {
            @Override
            protected void onButtonPress() {
                onAnimationFadeOutStart();
                super.onButtonPress();
            }
        };
        registerTouchArea(exitTouchEvent);

        EasyTouchShape playTouchEvent = new EasyTouchShape(290, 240, 600, 300) {
            @Override
            protected void onButtonPress() {
                Uri address = Uri.parse("market://details?id=com.example.other_game");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                // If no app can handle the intent, the error is printed and the scene is still
                // hidden.
                try {
                    ZombieActivity.mainActivity.startActivity(openlink);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Calls the fade-out end handler directly, so the scene hides at once without
                // animating.
                onAnimationFadeOutFinish();
                super.onButtonPress();
            }
        };
        registerTouchArea(playTouchEvent);
    }

    @Override
    protected void onUnload() {
        bannerSprite.dispose();
        bannerSprite.detachSelf();
        bannerSprite = null;
        fadeInModifier = null;
        fadeOutModifier = null;
        clearTouchAreas();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    //Additions methods
    public void startAnimation() {
        onAnimationFadeInStart();
    }

    protected void onAnimationFadeInStart() {
        //Start anim
        isAnimate = true;
        // Alpha is set to 0 before show so the banner does not appear at full opacity before the
        // first modifier tick.
        bannerSprite.setAlpha(0.0f);
        show();
        fadeInModifier.reset();
        registerEntityModifier(fadeInModifier);
    }

    protected void onAnimationFadeInFinish() {
        isAnimate = false;
    }

    protected void onAnimationFadeOutStart() {
        //Start anim
        isAnimate = true;
        fadeOutModifier.reset();
        registerEntityModifier(fadeOutModifier);
    }

    protected void onAnimationFadeOutFinish() {
        isAnimate = false;
        hide();
    }

    @Override
    public void setAlpha(float pAlpha) {
        // The fade modifiers set the scene's alpha through this method; copying the value to every
        // child makes the banner sprite fade along with the scene.
        for (int i = 0; i < getChildCount(); i++) {
            getChildByIndex(i).setAlpha(pAlpha);
        }
        super.setAlpha(pAlpha);
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Returning false leaves the touch unhandled, so neither touch area fires during a fade.
        if (isAnimate) {
            return false;
        } else {
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
    }
}
