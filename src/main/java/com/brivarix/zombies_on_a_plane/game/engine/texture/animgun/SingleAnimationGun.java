/*
 * Implements the phase hooks for one gun sprite with an optional muzzle flash. On an accepted
 * start it rebuilds two container entities, one for flashes and one for guns, whose setAlpha also
 * sets every child's alpha. Raising attaches them and slides the guns container up by the gun
 * sprite's height with a sine-eased MoveYModifier; firing offsets the gun by gunReturnCoord while
 * the flash plays, or while a timer runs when there is no flash; lowering slides the container
 * back to Y 0. Pauses are timers of pauseTime, and each phase reports completion through the
 * parent's End methods from a modifier, timer or animation callback.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture.animgun;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class SingleAnimationGun extends MainAnimationGun {

    protected EasySpriteBatch spriteGun1;
    protected EasyAnimationTextureRegion animationFire1;
    /**
     * Durations in seconds, as AndEngine modifiers and timers take them; set together through
     * setTimes.
     */
    private float animationGunTime, pauseTime;
    protected float animationFireTime;
    /**
     * Recoil offset in pixels; 0 leaves the gun still.
     */
    protected float gunReturnCoord = 0;
    protected Entity fireEntity;
    protected Entity gunsEntity;

    @Override
    public boolean startAnimationGun() {
        // Refused while a sequence runs, so its containers are not torn down mid-animation.
        if (isAnimate()) return false;
        // Old containers are emptied and removed before new ones replace them, so repeated starts
        // do not stack children on this entity.
        if (gunsEntity != null) gunsEntity.detachChildren();
        if (fireEntity != null) fireEntity.detachChildren();
        if (gunsEntity != null) gunsEntity.detachSelf();
        if (fireEntity != null) fireEntity.detachSelf();
        fireEntity = new Entity() {

            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);

                }
                super.setAlpha(pAlpha);
            }
        };
        gunsEntity = new Entity() {

            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);

                }
                super.setAlpha(pAlpha);
            }
        };
        return super.startAnimationGun();
    }

    @Override
    protected void onAnimationGunUp() {
        super.onAnimationGunUp();
        // The flash container is attached first, so the guns draw over the flash.
        attachChild(fireEntity);
        attachChild(gunsEntity);
        if (animationFire1 != null) {
            fireEntity.attachChild(animationFire1);
        }
        gunsEntity.attachChild(spriteGun1);
        spriteGun1.setY(0);

        // The modifier below starts from 0, replacing this Y once it begins updating.
        gunsEntity.setY(Data.CAMERA.CAMERA_HEIGHT);
        // Y goes from 0 to minus the gun region's height; for a 150 px tall region the container
        // ends at -150. Completion moves the state to the pause after raising.
        gunsEntity.registerEntityModifier(new MoveYModifier(animationGunTime, 0,
                -spriteGun1.getPreRegion().getHeight(), EaseSineInOut.getInstance()) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationGunUpEnd();
                super.onModifierFinished(pItem);
            }
        });
    }

    @Override
    protected void onPauseAfterUp() {
        registerUpdateHandler(new TimerHandler(pauseTime, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                onPauseAfterUpEnd();
                unregisterUpdateHandler(pTimerHandler);
            }
        }));
        super.onPauseAfterUp();
    }

    @Override
    protected void onAnimationGunFire() {
        // The single gun recoils by (+r, +r); both completion paths subtract the same amounts.
        spriteGun1.setPosition(spriteGun1.getX() + gunReturnCoord, spriteGun1.getY() + gunReturnCoord);

        if (animationFire1 != null) {
            animationFire1.show();
            animationFire1.startAnimation(animationFireTime,
                    false, false, new Runnable() {

                        @Override
                        public void run() {
                            // Posted to the engine's update thread so the position change and
                            // state advance happen alongside other entity updates.
                            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

                                @Override
                                public void run() {
                                    spriteGun1.setPosition(spriteGun1.getX() - gunReturnCoord,
                                            spriteGun1.getY() - gunReturnCoord);
                                    animationFire1.hide();
                                    onAnimationGunFireEnd();
                                }
                            });
                        }
                    });
        } else {
            // Without a flash the fire phase still lasts animationFireTime.
            registerUpdateHandler(new TimerHandler(animationFireTime, new ITimerCallback() {

                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    spriteGun1.setPosition(spriteGun1.getX() - gunReturnCoord, spriteGun1.getY()
                            - gunReturnCoord);
                    onAnimationGunFireEnd();
                    unregisterUpdateHandler(pTimerHandler);
                }
            }));
        }
        super.onAnimationGunFire();
    }

    @Override
    protected void onPauseAfterFire() {
        registerUpdateHandler(new TimerHandler(pauseTime, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                onPauseAfterFireEnd();
                unregisterUpdateHandler(pTimerHandler);
            }
        }));
        super.onPauseAfterFire();
    }

    @Override
    protected void onAnimationGunDown() {
        // Starts from the current Y, normally minus the gun height, and returns to 0; completion
        // ends the whole sequence.
        gunsEntity.registerEntityModifier(new MoveYModifier(animationGunTime, gunsEntity.getY(), 0,
                EaseSineInOut.getInstance()) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationGunDownEnd();
                super.onModifierFinished(pItem);
            }

        });
        super.onAnimationGunDown();
    }

    public void setAnimationFire1(EasyAnimationTextureRegion animationFire) {
        this.animationFire1 = animationFire;
    }

    public void setSpriteGun1(EasySpriteBatch spriteGun1) {
        this.spriteGun1 = spriteGun1;
    }
    
    /**
     * Needs a container created by startAnimationGun, and the new sprite keeps its own Y, since it
     * is not reset to 0 here.
     */
    public void changeSpriteGun1(EasySpriteBatch spriteGun1) {
        gunsEntity.detachChild(this.spriteGun1);
        this.spriteGun1 = spriteGun1;
        gunsEntity.attachChild(spriteGun1);
    }

    public void setTimes(float animationGunTime, float animationFireTime, float pauseTime) {
        this.animationGunTime = animationGunTime;
        this.animationFireTime = animationFireTime;
        this.pauseTime = pauseTime;
    }

    public void setGunReturnCoord(float gunReturnCoord) {
        this.gunReturnCoord = gunReturnCoord;
    }
}
