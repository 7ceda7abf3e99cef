/*
 * Runs the zombie encounter in three saved stages: closed, opened and dead. The first tap saves
 * "|economy|-zombie_open" and calls loadZombie, which shows the standing background, a
 * blood-screen overlay and a looping zombie animation, then arms a revolver hand-item touch
 * through loadZombieAttack. Using the revolver loads the gun sprite and muzzle-flash frames and
 * plays a SingleAnimationGun. Its fire hook hides the zombie and swaps the background, and its end
 * hook consumes the revolver, saves "|economy|-zombie_dead", switches to loadDead and removes the
 * blood overlay. In the dead stage a tap calls onLevelOpen(2).
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.animgun.SingleAnimationGun;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.util.Data;

public class EconomyZombie extends AbstractGameLocation {

    /**
     * The gun texture, sprite batch and fire frames are created only when the revolver is used,
     * not when the level loads.
     */
    private EasyTexture tGun;
    private EasySpriteBatch spGun;
    private EasyAnimationTextureRegion animationZombie;
    private SingleAnimationGun singleAnimationGun;
    private EasyAnimationTextureRegion animationFire;
    private SpriteBloodScreen spriteBloodScreen;

    /**
     * Duration handed to every startAnimation call on the zombie loop.
     */
    private final float ANIMATION_TIME_ZOMBIE = 0.4f;
    /**
     * The next three are passed to setTimes in the order pause, fire, revolver; GUN_RETURN goes to
     * setGunReturnCoord.
     */
    static final float ANIMATION_FIRE_TIME = 0.01f;
    static final float ANIMATION_REVOLVER_TIME = 0.8f;
    static final float GUN_RETURN = 15.0f;
    static final float PAUSE_GUN_TIME = 0.8f;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_room");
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

    private void loadZombieAttack() {

        // Anonymous subclass that hooks into the gun animation stages; the up-end hook only calls
        // super.
        singleAnimationGun = new SingleAnimationGun() {

            @Override
            protected void onAnimationGunUpEnd() {
                super.onAnimationGunUpEnd();
            }

            @Override
            protected void onAnimationGunFire() {
                super.onAnimationGunFire();

                animationZombie.hide();
                getBackgroundLayer().setBackground("scenes/economy/zombie_shoot.jpg");
            }

            @Override
            protected void onAnimationGunFireEnd() {

                // The state change is posted to the engine's update thread, where scene-graph
                // changes such as detachSelf and new touch areas are made.
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // The revolver is consumed before the dead event is saved and the dead
                        // stage is built.
                        locationManager.onThrownItem("revolver");

                        getDB().setEvent("|economy|-zombie_dead");

                        loadDead();

                        // The blood overlay belongs to the living-zombie stage only, so it is
                        // removed once the zombie is dead.
                        spriteBloodScreen.detachSelf();
                    }
                });
                super.onAnimationGunFireEnd();
            }
        };
        attachChild(singleAnimationGun);

        // Revolver hand-item touch over x 200 to 600 at full height; the gun is built inside the
        // callback so nothing is loaded unless the player uses it.
        createTouchHandItem(200, 0, 400, 480, "revolver", false, new IRunnableTouch() {
            @Override
            public boolean onTouch() {

                tGun = new EasyTexture("scenes/economy/things/revolver.png", 256, 256);
                tGun.load();
                spGun = new EasySpriteBatch(tGun.getTextureRegion().getTexture(), 1);

                // Drawn at x 442 with y set to the camera height.
                spGun.easyDraw(tGun.getTextureRegion(), 442, Data.CAMERA.CAMERA_HEIGHT);
                spGun.submit();

                // Рассчитываем координаты для анимации огня
                final int y = (int) (Data.CAMERA.CAMERA_HEIGHT - tGun.getTextureRegion().getHeight()) + 20;

                // загружаем кадры анимации
                animationFire = new EasyAnimationTextureRegion(
                        new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 438, y - 16),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 423, y - 33),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 431, y - 29),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 412, y - 46),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 392, y - 61),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 371, y - 150),
                        new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 413, y - 36));
                // Frame offsets come from y = camera height − gun region height + 20; if those
                // were 480 and 256, y is 244 and the first frame sits at y 228.
                animationFire.load();

                // The sprite and fire frames are handed over and the times set before
                // startAnimationGun is called.
                singleAnimationGun.setSpriteGun1(spGun);
                singleAnimationGun.setAnimationFire1(animationFire);
                singleAnimationGun.setTimes(PAUSE_GUN_TIME, ANIMATION_FIRE_TIME, ANIMATION_REVOLVER_TIME);
                singleAnimationGun.startAnimationGun();
                singleAnimationGun.setGunReturnCoord(GUN_RETURN);

                // The shot sound is played in the same tap that starts the gun animation.
                MainStateAudio.getSoundPacker().play("revolver.mp3");
                return true;
            }
        });
    }

    private void loadZombie() {

        getBackgroundLayer().setBackground("scenes/economy/zombie_stay.jpg");

        // Kept in a field so the fire-end callback and onUnloadLevel can detach it.
        attachChild(spriteBloodScreen = new SpriteBloodScreen());

        animationZombie = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/economy/anim_zombie/0.jpg", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/economy/anim_zombie/1.jpg", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/economy/anim_zombie/2.jpg", 512, 512, 0, 0)
        ) {
            // The first playback runs with load protect on; when it ends, protection is switched
            // off and the animation is restarted with a fourth argument of 1 and resumed.
            @Override
            protected void onAnimationEnd() {
                super.onAnimationEnd();
                animationZombie.setLoadProtect(false);
                animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, false, false, 1);
                animationZombie.resume();
            }
        };

        animationZombie.load();
        animationZombie.setLoadProtect(true);
        animationZombie.show();
        // Frames are 512 by 512 and placed at x 339 on the standing background.
        animationZombie.setPosition(339, 0);
        animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, false, false);

        attachChild(animationZombie);

        // The attack is set up only from here, so the revolver works only in the living-zombie
        // stage.
        loadZombieAttack();
    }

    private void loadDead() {

        getBackgroundLayer().setBackground("scenes/economy/zombie_dead.jpg");

        // Same rectangle as the other taps in this scene; the tap calls onLevelOpen with 2.
        createTouch(200, 0, 400, 480, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                onLevelOpen(2);
                return true;
            }
        });
    }

    @Override
    protected void onLoadLevel() {

        // Three-way choice from the saved events: closed scene with an open tap, living zombie, or
        // dead zombie.
        if (!getDB().isEvent("|economy|-zombie_open")) {

            getBackgroundLayer().setBackground("scenes/economy/zombie.jpg");

            createTouch(200, 0, 400, 480, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    // Saved before loadZombie, so re-entering the location skips the closed stage.
                    getDB().setEvent("|economy|-zombie_open");

                    loadZombie();

                    return true;
                }
            });

        } else {

            if (!getDB().isEvent("|economy|-zombie_dead")) {
                loadZombie();
            } else {
                loadDead();
            }
        }
    }

    @Override
    protected void onUnloadLevel() {
        // The hasParent check is needed because the fire-end callback may already have detached
        // the overlay.
        if (spriteBloodScreen != null && spriteBloodScreen.hasParent()) {
            spriteBloodScreen.detachSelf();
        }
    }

}
