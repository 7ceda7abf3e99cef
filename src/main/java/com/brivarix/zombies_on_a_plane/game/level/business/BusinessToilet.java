/*
 * Runs the toilet scene as a sequence of stored events. The scene opens on a closed door. Next
 * comes a dark or lit view, depending on "level_light". Last is a fully open view where a looping
 * zombie attack plays over a blood overlay until the player uses the "axe" item. That triggers a
 * one-shot animation whose end shows the dead zombie and registers two named touch areas.
 * onLoadLevel, loadOpen, loadFullOpen and loadZombieAttack or loadZombieDead form a chain, each
 * step skipping ahead when its event is already stored.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.SpriteBloodScreen;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessToilet extends AbstractGameLocation {

    /**
     * Created only in loadFullOpen while the zombie is alive; it is detached at the end of the axe
     * animation or on unload.
     */
    private SpriteBloodScreen spriteBloodScreen;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room");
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

    /**
     * Reached after the axe animation, or directly when the zombie was already dead on load; the
     * two touch areas exist only from this point on.
     */
    private void loadZombieDead(){
        attachChild (new EasyImg(
                new EasyTexture("scenes/business/things/toilet_zombie_dead.png", 256, 512),
                322f,
                55f)
        );

        registerTouchArea(locationManager.createTouchLocation("toilet_sink", 480, 187, 206, 140));
        registerTouchArea(locationManager.createTouchLocation("toilet_zombie", 350, 166, 120, 300));
    }

    private void loadAxe(){

        // Uses frames 3 to 6 from the folder whose frames 0 to 2 form the attack loop.
        final EasyAnimationTextureRegion animationFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/3.png", 1024, 512, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/4.png", 1024, 512, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/5.png", 1024, 512, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/6.png", 1024, 512, 0f, 0f)
        ) {
            @Override
            public void showFrame(int frame) {
                // The weapon sound is tied to the frame number 3 passed to showFrame, then the
                // frame is shown as usual.
                if(frame == 3) {
                    MainStateAudio.getSoundPacker().play("hold_weapon.mp3");
                }
                super.showFrame(frame);
            }

            // This ends by detaching the blood overlay. Only the live-zombie branch of
            // loadFullOpen attaches that overlay, and it is the sole path into loadAxe.
            @Override
            protected void onAnimationEnd() {
                unload();
                detachSelf();
                loadZombieDead();
                spriteBloodScreen.detachSelf();
                super.onAnimationEnd();
            }
        };
        animationFire.setPosition(0f, 0f);
        animationFire.load();
        animationFire.show();
        animationFire.setLoadProtect(true);
        animationFire.startAnimation(0.3f, false, false);
        attachChild(animationFire);
    }

    private void loadZombieAttack(){

        final EasyAnimationTextureRegion animationFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/0.png", 512, 512, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/1.png", 512, 512, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_toilet_zombie/2.png", 512, 512, 0f, 0f)
        );
        animationFire.setPosition(232f, 0f);
        animationFire.load();
        animationFire.show();
        animationFire.setLoadProtect(true);
        animationFire.startAnimation(0.5f, true, false);
        attachChild(animationFire);

        // The kill event is stored before the axe animation starts. If the player leaves
        // mid-animation and returns, loadZombieDead runs at once and no overlay is created.
        createTouchHandItem(200, 0, 400, 480, "axe", true, new IRunnableTouch() {
                    @Override
                    public boolean onTouch() {
                        getDB().setEvent("|business|-toilet_zombie_dead");
                        animationFire.unload();
                        animationFire.detachSelf();
                        loadAxe();
                        MainStateAudio.getSoundPacker().play("axe.mp3");
                        return true;
                    }
                }
        );
    }

    private void loadFullOpen(){
        getBackgroundLayer().setBackground("scenes/business/toilet_open.jpg");
        // The overlay is attached before the attack animation, so under AndEngine's child order
        // the animation is drawn on top of it.
        if (!getDB().isEvent ("|business|-toilet_zombie_dead")) {
            attachChild (spriteBloodScreen = new SpriteBloodScreen());
            loadZombieAttack();
        } else {
            loadZombieDead();
        }
    }

    private void loadOpen(){
        if(!getDB().isEvent("|business|-toilet_full_open")) {
            // Without the light event the door opens onto a dark background with no touch area, so
            // nothing more happens until the light is switched on in BusinessSwitch and the scene
            // is loaded again.
            if (getDB().isEvent ("|business|-level_light")) {
                getBackgroundLayer().setBackground("scenes/business/toilet_light.jpg");
                createTouch(200, 0, 400, 480, new IRunnableTouch() {
                            @Override
                            public boolean onTouch() {
                                getDB().setEvent("|business|-toilet_full_open");
                                loadFullOpen();
                                return true;
                            }
                        }
                );
            }else{
                getBackgroundLayer().setBackground("scenes/business/toilet_dark.jpg");
            }
        }else{
            loadFullOpen();
        }
    }

    @Override
    protected void onLoadLevel() {
        // "toilet_open" is stored even when the room is dark, so later loads skip the closed door
        // and land on the dark or lit view.
        if(!getDB().isEvent("|business|-toilet_open")){
            getBackgroundLayer().setBackground("scenes/business/toilet.jpg");
            createTouch(200, 0, 400, 480, new IRunnableTouch() {
                        @Override
                        public boolean onTouch () {
                            getDB().setEvent("|business|-toilet_open");
                            loadOpen();
                            return true;
                        }
                    }
            );
        }else{
            loadOpen();
        }
    }

    @Override
    protected void onUnloadLevel() {
        // The overlay is null when the zombie was already dead, and has no parent after the axe
        // animation removed it; both cases skip the detach.
        if (spriteBloodScreen != null && spriteBloodScreen.hasParent()) {
            spriteBloodScreen.detachSelf();
        }
    }
}
