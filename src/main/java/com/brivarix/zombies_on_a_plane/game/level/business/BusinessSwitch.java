/*
 * Shows a dark switch scene with a fire animation that keeps running until a large touch area is
 * pressed. That touch removes the animation, swaps in the lit background, stores "level_light" and
 * plays a sound. onLoadLevel never reads the flag, so the scene always opens dark. The back button
 * does read it, choosing the dark or the lit room.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessSwitch extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // BusinessToilet tests the same flag to decide whether its door opens onto a lit or a dark
        // view.
        if (!getDB().isEvent ("|business|-level_light")) {
            locationManager.onChangeLocation("room_dark");
        } else {
            locationManager.onChangeLocation("room");
        }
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
        getBackgroundLayer().setBackground("scenes/business/switch_dark.jpg");
        // Five frames, each given a size and a zero offset; they are positioned, loaded and shown
        // before being attached.
        final EasyAnimationTextureRegion animationFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/business/anim_fire/4.png", 128, 128, 0f, 0f)
        );
        animationFire.setPosition(294, 208);
        animationFire.load();
        animationFire.show();
        animationFire.setLoadProtect(true);
        animationFire.startAnimation(0.18f, true, false);
        attachChild(animationFire);
        // The fire animation is unloaded and detached before the background changes, so it no
        // longer sits over the lit image.
        createTouch(200, 100, 400, 300, new IRunnableTouch() {
                    @Override
                    public boolean onTouch() {
                        animationFire.unload();
                        animationFire.detachSelf();
                        getBackgroundLayer().setBackground("scenes/business/switch_light.jpg");
                        // Storing the event here is what makes changeLocationBackButton pick
                        // "room" instead of "room_dark" from now on.
                        getDB().setEvent ("|business|-level_light");
                        MainStateAudio.getSoundPacker().play("light.mp3");
                        return true;
                    }
                }
        );

    }

    @Override
    protected void onUnloadLevel() {

    }
}
