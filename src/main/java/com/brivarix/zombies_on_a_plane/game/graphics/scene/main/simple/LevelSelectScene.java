/*
 * Semi-transparent overlay that hosts the level row and a ScrollScene, wires them together and
 * routes touches between them. onLoad builds the darkened background, a back button that hides
 * this scene, the LevelMovementScene whose taps either start a game through onStartGame or ask the
 * scroller to bring the tapped level to the centre, and the ScrollScene whose scroll deltas move
 * the level row. The ScrollScene is created after the level scene, but the level callbacks only
 * read it when a tap arrives.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerLevel;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class LevelSelectScene extends VisibleMonitoringScene {

    private Rectangle recBackground;
    private DoubleSwitchStaticSprite buttonBack;
    private LevelMovementScene levelMovementScene;
    private ScrollScene scrollScene;

    public LevelSelectScene(){

        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public LevelMovementScene getLevelMovementScene(){

        return levelMovementScene;
    }

    protected abstract void onStartGame(int index);

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    protected void onLoad() {

        recBackground = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        // Black at half alpha dims whatever is drawn behind this scene.
        recBackground.setColor(0, 0, 0, 0.5f);
        attachChild(recBackground);

        ITextureRegion trBack = MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.BACK_TILED_ID);
        // Back button frames are cut from the level atlas as one column by two rows inside the
        // BACK_TILED region.
        TiledTextureRegion textureRegionBack = TiledTextureRegion.create(MainStateTexturePacker.levelTexturePack.getTexture(),
                (int)trBack.getTextureX(), (int)trBack.getTextureY(), (int)trBack.getWidth(), (int)trBack.getHeight(), 1, 2, false);
        buttonBack = new DoubleSwitchStaticSprite(615, 15, textureRegionBack){
            @Override
            protected void onButtonPress() {
                LevelSelectScene.this.hide();
                super.onButtonPress();
            }
        };
        attachChild(buttonBack);
        registerTouchArea(buttonBack);

        levelMovementScene = new LevelMovementScene(){

            @Override
            protected void onChooseActiveLevel(SpriteLevel spLevel, float distanceToLevel) {

                onStartGame(spLevel.levelIndex);
            }

            @Override
            protected void onChooseInactiveLevel(SpriteLevel spLevel, float distanceToLevel) {

                // Hands the scroller the tapped level's signed distance from the active X.
                scrollScene.scrollToNearLevelPoint(distanceToLevel);
            }
        };
        // Child scenes are loaded and shown here so they are ready as soon as this scene appears.
        levelMovementScene.load();
        levelMovementScene.show();
        attachChild(levelMovementScene);

        scrollScene = new ScrollScene(){
            @Override
            protected void onScroll(float delta, float pSecondsElapsed) {

                levelMovementScene.changeLevelPosition(delta);
                super.onScroll(delta, pSecondsElapsed);
            }

            @Override
            protected float getDeltaFromNearLevelToPointDelta(float pointDelta) {

                // Turns an offset from the active X into an absolute point, so the scroller gets
                // the nearest level's signed distance from that point.
                return levelMovementScene.getDeltaFromNearLevelToPoint(
                        LevelMovementScene.POSITION_X_ACTIVE + pointDelta);
            }
        };
        scrollScene.load();
        scrollScene.show();
        attachChild(scrollScene);
    }

    @Override
    protected void onUnload() {

        recBackground.detachSelf();
        recBackground.dispose();
        recBackground = null;

        buttonBack.detachSelf();
        buttonBack.dispose();
        buttonBack = null;

        detachChild(levelMovementScene);
        levelMovementScene.unload();
        levelMovementScene = null;

        detachChild(scrollScene);
        scrollScene.unload();
        scrollScene = null;
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // The scroller receives touches except while the back button is mid-press, and level taps
        // are passed on only when no scroll is in progress, so a drag is not taken as a level tap.
        if (scrollScene != null && (buttonBack != null && !buttonBack.isTouchActionNow() || buttonBack == null))
            scrollScene.onSceneTouchEvent(pSceneTouchEvent);

        if (levelMovementScene != null && !scrollScene.isScroll())
            levelMovementScene.onSceneTouchEvent(pSceneTouchEvent);

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
