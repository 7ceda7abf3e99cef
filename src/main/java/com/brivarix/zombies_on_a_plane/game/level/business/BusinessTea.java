/*
 * Runs a chain of steps at the tea station, each stored as an event so a reload resumes at the
 * step reached. Using the "cup_cold" item adds water; using "cup" places the cup; a touch starts a
 * five-frame animation whose end swaps in a collectible hot cup. loadWater, loadCup, loadAnimate
 * and loadCupHot run in that order. Each is called from a touch callback the first time, or
 * directly when its event is already stored.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessTea extends AbstractGameLocation {

    /**
     * Time value passed as the first argument to startAnimation for the cup animation.
     */
    static final float ANIMATION_AXE_TIME = 0.15f;
    /**
     * Kept so the end of the animation can remove the plain cup image; it is set only in loadCup's
     * first branch, the only path into loadAnimate.
     */
    private EasyImg spCup;
    /**
     * Its onAnimationEnd detaches and unloads itself, then calls loadCupHot.
     */
    private EasyAnimationTextureRegion animationAxe;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("buffet");
    }

    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {

    }

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationLeftButton() {

    }
    @Override
    protected void onLoadLevel() {

        getBackgroundLayer().setBackground("scenes/business/tea.jpg");

        if (!getDB().isEvent("|business|-coffee_set_water")) {
            // Applying the "cup_cold" item stores the water event and calls onPickUpThings with
            // "cup", the item name the next step's hand-item area expects.
            createTouchHandItem(100, 0, 600, 480, "cup_cold", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|business|-coffee_set_water");
                    locationManager.onPickUpThings("cup");
                    loadWater();
                    return true;
                }
            });
        } else {
            loadWater();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }

    /**
     * The water image is drawn on both the fresh path and the resumed path, so it always sits
     * beneath the later cup images.
     */
    private void loadWater () {
        attachChild(new EasyImg(new EasyTexture("scenes/business/things/tea_water.png", 256, 256),
                420f, 116f));
        if (!getDB().isEvent("|business|-coffee_set_cup")) {
            createTouchHandItem(100, 0, 600, 480, "cup", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|business|-coffee_set_cup");
                    loadCup();
                    return true;
                }
            });
        } else {
            loadCup();
        }
    }

    private void loadCup () {
        // Because "coffee_active" is stored when the animation starts, not when it ends, reloading
        // after that point skips the animation and shows the hot cup directly.
        if (!getDB().isEvent ("|business|-coffee_active")) {
            attachChild (spCup = new EasyImg(new EasyTexture("scenes/business/things/tea_cup.png", 128, 256),
                    305f, 233f));
            createTouch(100, 0, 600, 480, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|business|-coffee_active");
                    loadAnimate();
                    return true;
                }
            });
        } else {
            loadCupHot();
        }
    }

    private void loadAnimate () {
        animationAxe = new EasyAnimationTextureRegion (
                new EasyAnimationMain.TextureInfo ("scenes/business/anim_cup/0.png", 256, 512, 0, 0),
                new EasyAnimationMain.TextureInfo ("scenes/business/anim_cup/1.png", 256, 512, 0, 0),
                new EasyAnimationMain.TextureInfo ("scenes/business/anim_cup/2.png", 256, 512, 0, 0),
                new EasyAnimationMain.TextureInfo ("scenes/business/anim_cup/3.png", 256, 512, 0, 0),
                new EasyAnimationMain.TextureInfo ("scenes/business/anim_cup/4.png", 256, 512, 0, 0)
        ) {
            // Order matters here: remove the animation, remove the plain cup held in spCup, then
            // add the hot cup, so the two cup images never show together.
            @Override
            protected void onAnimationEnd() {
                detachSelf();
                unload();
                spCup.detachSelf();
                loadCupHot();
                super.onAnimationEnd();
            }
        };
        animationAxe.load();
        animationAxe.show();
        animationAxe.setLoadProtect(true);
        animationAxe.setPosition(199f, 0f);
        attachChild(animationAxe);
        // startAnimation runs last, after the animation is loaded, shown, positioned and attached.
        animationAxe.startAnimation(ANIMATION_AXE_TIME, false, false);
    }

    /**
     * The hot cup can be picked up as "cup_hot" under the "get_cup_hot" event key.
     */
    private void loadCupHot () {
        createThing(new EasyImg(new EasyTexture("scenes/business/things/tea_cup_hot.png", 256, 512),
                279f, 106f), "|business|-get_cup_hot", "cup_hot");
    }
}
