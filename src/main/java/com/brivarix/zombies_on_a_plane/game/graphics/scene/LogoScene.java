/*
 * A white camera scene that shows the logo scaled to the camera width and centred. Update time is
 * summed each frame, and once it reaches TIME_SHOW seconds onLogoCompleteShow is called a single
 * time. The completion flag is static and each constructor resets it, so every new LogoScene runs
 * its timing again. unload releases the atlas and disposes the sprite.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.BitmapTextureAtlas;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class LogoScene extends CameraScene {

    private BitmapTextureAtlas textureAtlas;
    private Sprite sprite;
    public static float TIME_SHOW = 1.5f;
    private float time = 0;
    private static boolean isShowComplete = false;


    public LogoScene() {
        super(ZombieActivity.mCamera);
        setBackground(new Background(1, 1, 1));
        isShowComplete = false;
        loadResources();
    }

    protected void onLogoCompleteShow() {
        isShowComplete = true;
    }

    public void unload() {
        textureAtlas.unload();
        sprite.dispose();
    }

    private void loadResources() {
        // This sets a global base path on the factory, so later asset lookups through it also
        // resolve under gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        textureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, ZombieActivity.mainActivity, "logo.jpg", 0, 0);
        textureAtlas.load();
        sprite = new Sprite(Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2, textureRegion);
        // Scales the logo so it spans the camera width. For example, a 400-wide region in an
        // 800-wide camera gives a factor of 2.
        float factor = Data.CAMERA.CAMERA_WIDTH / textureRegion.getWidth();
        sprite.setScale(factor);
        // The sprite was placed at the camera centre, so subtracting half its unscaled width and
        // height moves its unscaled centre onto that point.
        sprite.setPosition(sprite.getX() - (sprite.getWidth() / 2), sprite.getY() - (sprite.getHeight() / 2));
        attachChild(sprite);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        time += pSecondsElapsed;
        // The flag keeps onLogoCompleteShow from firing again on later frames.
        if (time >= TIME_SHOW && !isShowComplete)
            onLogoCompleteShow();
        super.onManagedUpdate(pSecondsElapsed);
    }
}
