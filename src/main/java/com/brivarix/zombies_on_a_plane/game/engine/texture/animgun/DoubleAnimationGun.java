/*
 * Extends the single-gun sequence with a second gun sprite and flash so the fire phase alternates
 * shots: gun 1, then gun 2, repeated while a shared counter stays below fireRepeatValue. Each shot
 * starts a flash animation whose completion runnable undoes that gun's recoil offset, then waits
 * pauseBetweenShots on a timer before firing the other gun. The two runnables hand off to each
 * other, and when the counter check fails onAnimationGunFireEnd moves the parent state machine on.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture.animgun;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class DoubleAnimationGun extends SingleAnimationGun {

    private EasySpriteBatch spriteGun2;
    protected EasyAnimationTextureRegion animationFire2;
    private Runnable run1, run2;
    /**
     * Counts gun 1 shots in the current burst; reset to 0 when a start is accepted and when a
     * burst ends.
     */
    private int nowRepeatValue;
    protected int fireRepeatValue;
    private float pauseBetweenShots;

    public void setFireRepeatValue(final int fireRepeatValue) {
        this.fireRepeatValue = fireRepeatValue;
    }

    public void setAnimationFire2(EasyAnimationTextureRegion animationFire) {
        this.animationFire2 = animationFire;
    }

    public void setPauseBetweenShots(float pauseBetweenShots) {
        this.pauseBetweenShots = pauseBetweenShots;
    }

    public void setSpriteGun2(EasySpriteBatch spriteGun2) {
        this.spriteGun2 = spriteGun2;
    }

    @Override
    public boolean startAnimationGun() {
        if (isAnimate()) return false;
        this.nowRepeatValue = 0;
        // Drops timers still pending from an earlier burst so they cannot fire into the new one.
        clearUpdateHandlers();
        return super.startAnimationGun();
    }

    @Override
    protected void onAnimationGunUp() {
        // Attached before the parent attaches flash 1, so flash 2 is drawn beneath it.
        fireEntity.attachChild(animationFire2);
        super.onAnimationGunUp();
        // Added to the same container as gun 1, so the parent's rise modifier on that container
        // lifts both guns.
        gunsEntity.attachChild(spriteGun2);
        spriteGun2.setY(0);
    }

    @Override
    protected void onAnimationGunFire() {
        
        run1 = new Runnable() {

            @Override
            public void run() {
                // Gun 1 fired with offset (-r, +r), so this undoes it.
                spriteGun1.setPosition(spriteGun1.getX() + gunReturnCoord,
                        spriteGun1.getY() - gunReturnCoord);
                animationFire1.hide();

                registerUpdateHandler(new TimerHandler(pauseBetweenShots, new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // Gun 2 recoils by (+r, +r) and run2 takes it back.
                        spriteGun2.setPosition(spriteGun2.getX() + gunReturnCoord,
                                spriteGun2.getY() + gunReturnCoord);
                        onFireGun(nowRepeatValue, animationFire2, run2);
                        unregisterUpdateHandler(pTimerHandler);
                    }
                }));
            }
        };
        
        run2 = new Runnable() {

            @Override
            public void run() {
                spriteGun2.setPosition(spriteGun2.getX() - gunReturnCoord,
                        spriteGun2.getY() - gunReturnCoord);

                // Trace with fireRepeatValue 2: the counter is 1 after the first gun 1 shot, so
                // this check passes (1 < 2) and the counter becomes 2. After the second gun 2 shot
                // the check fails and the burst ends, giving four shots; values 0 or 1 give one
                // pair.
                if (nowRepeatValue < fireRepeatValue) {
                    animationFire2.hide();

                    registerUpdateHandler(new TimerHandler(pauseBetweenShots, new ITimerCallback() {

                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            spriteGun1.setPosition(spriteGun1.getX() - gunReturnCoord,
                                    spriteGun1.getY() + gunReturnCoord);
                            onFireGun(nowRepeatValue, animationFire1, run1);
                            unregisterUpdateHandler(pTimerHandler);
                        }
                    }));
                    
                    nowRepeatValue++;

                } else {
                    animationFire1.hide();
                    animationFire2.hide();
                    onAnimationGunFireEnd();
                    nowRepeatValue = 0;
                }
            }
        };

        // Counts the opening gun 1 shot before either runnable runs.
        nowRepeatValue++;
        spriteGun1.setPosition(spriteGun1.getX() - gunReturnCoord, spriteGun1.getY() + gunReturnCoord);
        onFireGun(nowRepeatValue, animationFire1, run1);

    }

    protected void onFireGun(int valueFire, EasyAnimationTextureRegion animationFire, Runnable run) {
        animationFire.show();
        animationFire.startAnimation(animationFireTime, false, false, run);
    }

}
