/*
 * Shows the right pilot seat, where a key can be taken and a zombie then has to be killed with the
 * knife. Taking the key sets "|pilot|-get_key_4", and from then on loadZombie runs, either right
 * away on later visits or from the key's touch callback. loadZombie attaches the blood overlay
 * and, unless "|pilot|-rs_zombie_dead" is already saved, a looping zombie animation with a touch
 * for "knife_3". Using the knife saves that event, removes the zombie and plays a one-shot knife
 * animation whose end removes the blood overlay. The blood overlay field is shared by loadZombie,
 * the knife animation and onUnloadLevel.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;

public class PilotRightSeat extends AbstractGameLocation {

    /**
     * Stays null until loadZombie runs. It is removed either when the knife animation ends or in
     * onUnloadLevel.
     */
    private SpriteBloodScreen spriteBloodScreen;

    /*============================================
     *      Locations
     * ============================================
     */

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back is the only way out of this view; the left and right buttons are disabled below.
        locationManager.onChangeLocation("pilot_room");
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

    /*============================================
     *      Zombie
     * ============================================
     */

    private void loadDead() {

    }

    /**
     * Plays seven 1024x512 frames placed at the origin. It is only reached from the knife touch in
     * loadZombie, so spriteBloodScreen is already set when onAnimationEnd uses it.
     */
    private void loadKnife() {
        final EasyAnimationTextureRegion animationZombie = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/0.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/1.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/2.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/3.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/4.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/5.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/pilot/anim_knife/6.jpg", 1024, 512, 0, 0)
        ) {
            @Override
            public void showFrame(final int index) {
                // Index 4 is the fifth of the seven frames, and the weapon sound is played just
                // before that frame is shown.
                if (index == 4) {
                    MainStateAudio.getSoundPacker().play("hold_weapon.mp3");
                }
                super.showFrame(index);
            }

            @Override
            protected void onAnimationEnd() {
                // Removes the blood overlay that loadZombie attached, once the kill has finished
                // playing.
                spriteBloodScreen.detachSelf();

                super.onAnimationEnd();
            }
        };

        animationZombie.setPosition(0, 0);
        animationZombie.load();
        animationZombie.show();
        animationZombie.setLoadProtect(true);
        animationZombie.startAnimation(0.18f, false, false);
        attachChild(animationZombie);
    }

    /**
     * The blood overlay is attached before any animation, so the zombie and knife frames attached
     * later are drawn over it. When the dead event is already saved, loadDead adds nothing, and
     * the overlay stays attached until onUnloadLevel.
     */
    private void loadZombie() {
        attachChild(spriteBloodScreen = new SpriteBloodScreen());

        // A saved kill skips the zombie entirely, so coming back to this view does not bring the
        // fight back.
        if (getDB().isEvent("|pilot|-rs_zombie_dead")) {
            loadDead();
        } else {
            final EasyAnimationTextureRegion animationZombie = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/0.png", 512, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/1.png", 512, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/2.png", 512, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/3.png", 512, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/4.png", 512, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/pilot/anim_zombie/5.png", 512, 512, 0, 0)
            ) {
                @Override
                public void showFrame(final int index) {
                    // Index 5 is the last of six frames. Restarting here keeps the zombie moving
                    // instead of stopping on that frame; the extra argument 4 is passed only in
                    // this call.
                    if (index == 5) {
                        startAnimation(0.5f, false, false, 4);
                    }
                    super.showFrame(index);
                }
            };

            // Six 512x512 frames drawn at x 379, toward the right side of the 1024-wide knife
            // frames.
            animationZombie.setPosition(379, 0);
            animationZombie.load();
            animationZombie.show();

            animationZombie.setLoadProtect(true);
            animationZombie.startAnimation(0.5f, false, false);
            attachChild(animationZombie);

            createTouchHandItem(350, 0, 450, 480, "knife_3", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // The event is saved before the animation is removed, so any reload after this
                    // point takes the dead branch above.
                    getDB().setEvent("|pilot|-rs_zombie_dead");
                    // Unloading and detaching frees the zombie's frames before loadKnife attaches
                    // the full-width kill animation.
                    animationZombie.unload();
                    animationZombie.detachSelf();
                    loadKnife();
                    return true;
                }
            });
        }
    }

    /*============================================
     *      Load Level
     * ============================================
     */

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/right_seat.jpg");

        // The key is a pickable thing tied to "|pilot|-get_key_4" and item "key_4". Its callback
        // waits until the things panel hides, then posts loadZombie to the engine's update thread,
        // so the zombie is attached there rather than during the touch.
        createThing(new EasyImg(
                new EasyTexture("scenes/pilot/things/right_seat_key.png", 512, 512),
                421, 113
        ), "|pilot|-get_key_4", "key_4", new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                MainState.instance.mGameScene.getGameHud().getPanelThingsGameHUD().runOnSceneHide(new Runnable() {
                    @Override
                    public void run() {
                        ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                loadZombie();
                            }
                        });

                    }
                });
                return true;
            }
        });

        // If the key was already taken on an earlier visit, the zombie is loaded at once.
        // Otherwise it appears only through the callback above.
        if (getDB().isEvent("|pilot|-get_key_4")) {
            loadZombie();
        }
    }

    /*============================================
     *      Unload Level
     * ============================================
     */

    @Override
    protected void onUnloadLevel() {
        // The null check covers visits where loadZombie never ran. The parent check covers the
        // case where the knife animation already detached the overlay.
        if (spriteBloodScreen != null && spriteBloodScreen.hasParent()) {
            spriteBloodScreen.detachSelf();
        }
    }
}
