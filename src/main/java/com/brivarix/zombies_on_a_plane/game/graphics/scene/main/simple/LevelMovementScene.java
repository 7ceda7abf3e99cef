/*
 * Lays out four level buttons along an upward-opening parabola centred on the screen, slides them
 * sideways as a group, and decides what a tap on one means. onLoad builds the SpriteLevel list
 * once, spacing centres by the first texture's width plus 50, and attaches a lock sprite to each
 * level after the first whose "lvl_open_<i>" event is unset. changeLevelPosition and
 * changePositionToLevel move every sprite by the same delta, and SpriteLevel.changePosition
 * recomputes each Y from its new X. A tap goes through onLevelTouch to one of the two abstract
 * callbacks, so subclasses decide what starting or scrolling means.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerLevel;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class LevelMovementScene extends VisibleMonitoringScene {

    public static final float SIZE_ACTIVE_INDENTS = 10;
    /**
     * X that a level's centre must be brought to for it to count as the selected level; the
     * distances passed to the callbacks are measured from here.
     */
    public static final float POSITION_X_ACTIVE = Data.CAMERA.CAMERA_WIDTH / 2;
    private static final float POSITION_X_START = POSITION_X_ACTIVE;

    private List<SpriteLevel> listSpriteLevel;
    private ITextureRegion textureRegionClose;
    private float distanceBetweenLevels;

    public LevelMovementScene(){
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Shifts the whole row so the level at index is centred on POSITION_X_ACTIVE: if its centre is
     * 300 right of that X, every level moves by -300. An index outside the list throws.
     */
    public void changePositionToLevel(int index){

        SpriteLevel sp = listSpriteLevel.get(index);
        float delta = (sp.getX() + sp.getWidth() / 2) - POSITION_X_ACTIVE;
        changeLevelPosition(-delta);
    }

    public void changeLevelPosition(float delta) {

        for(int i = 0; i < listSpriteLevel.size(); i++) {

            SpriteLevel sp = listSpriteLevel.get(i);
            sp.changePosition(sp.getX() + delta);
        }
    }

    protected abstract void onChooseActiveLevel(SpriteLevel spLevel, float distanceToLevel);
    protected abstract void onChooseInactiveLevel(SpriteLevel spLevel, float distanceToLevel);
    /**
     * distanceToLevel is signed, positive when the level's centre is right of POSITION_X_ACTIVE. A
     * centred locked level does nothing; an off-centre level, locked or not, goes to
     * onChooseInactiveLevel.
     */
    protected void onLevelTouch(SpriteLevel spLevel){

        float distanceToLevel = (spLevel.getX() + spLevel.getWidth() / 2) - POSITION_X_ACTIVE;
        if (isLevelLocatedActiveZone(spLevel)) {

            if (!spLevel.isClose)
                onChooseActiveLevel(spLevel, distanceToLevel);
        } else {

            onChooseInactiveLevel(spLevel, distanceToLevel);
        }
    }

    /**
     * The active zone is the fixed range 390 to 410 inclusive for the centre's X.
     */
    private boolean isLevelLocatedActiveZone(SpriteLevel spriteLevel){

        // центр уровня находится в активной зоне
        float spriteCenterX = spriteLevel.getX() + spriteLevel.getWidth() / 2;
        return (spriteCenterX >= 390) &&
                (spriteCenterX <= 410);
    }

    /**
     * получить значение, на которое нужно проскролить бэкграунд, чтобы найти ближайшую цель
     * для ее последующей фиксации
     * @param point - находим значение для поиска ближайшей точки
     * @return значения дельты
     */
    public float getDeltaFromNearLevelToPoint(float point){

        // Linear scan for the level whose centre is closest to point; on equal distances the
        // earlier level is kept because the comparison is strict. An empty list throws here.
        SpriteLevel minLevel = listSpriteLevel.get(0);

        for(int i = 1; i < listSpriteLevel.size(); i++) {

            float oldDelta = minLevel.getX() + minLevel.getWidth() / 2 - point;
            float x = listSpriteLevel.get(i).getX();
            float newDelta = x + listSpriteLevel.get(i).getWidth() / 2 - point;
            if (Math.abs(newDelta) < Math.abs(oldDelta))
                minLevel = listSpriteLevel.get(i);
        }

        // Signed result, e.g. nearest centre at 430 and point 400 gives 30.
        return (minLevel.getX() + minLevel.getWidth() / 2) - point;
    }

    /**
     * Re-syncs lock sprites with the database, e.g. after a reset; index 0 is skipped so the first
     * level stays open. A lock sprite is created the first time it is needed and re-attached, not
     * recreated, on later relocks.
     */
    public void updateLevelOpen(){

        for(int i = 1; i < listSpriteLevel.size(); i++){

            SpriteLevel sp = listSpriteLevel.get(i);
            if (ZombieActivity.database.isEvent("lvl_open_" + i)){

                if (sp.spClose != null)
                    sp.spClose.detachSelf();
            } else {

                if (sp.spClose == null) {

                    sp.attachChild(sp.spClose = new Sprite(0, 0, textureRegionClose));
                } else if (!sp.spClose.hasParent()){

                    sp.attachChild(sp.spClose);
                }
            }

            // isClose is what onLevelTouch checks, so it has to follow the lock sprite's presence.
            sp.isClose = !ZombieActivity.database.isEvent("lvl_open_" + i);
            Log.d("DebugTag", "LVL" + i + " = " + ZombieActivity.database.isEvent("lvl_open_" + i));
        }
    }

    @Override
    protected void onLoad() {

        listSpriteLevel = new ArrayList<SpriteLevel>();
        // Exactly four level regions are added, so the list holds four SpriteLevels whose
        // levelIndex values 0 to 3 match their list positions.
        textureRegionClose = MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.CLOSE_ID);

        List<ITextureRegion> listTR = new ArrayList<ITextureRegion>();
        listTR.add(MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.LVL_1_ID));
        listTR.add(MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.LVL_2_ID));
        listTR.add(MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.LVL_3_ID));
        listTR.add(MainStateTexturePacker.levelTextureRegionLibrary.get(TexturePackerLevel.LVL_4_ID));

        float levelWidth = listTR.get(0).getWidth();
        // The first level's centre lands on POSITION_X_START and each next centre lies
        // distanceBetweenLevels further right, whatever the other textures' widths.
        distanceBetweenLevels = levelWidth + 50;

        for(int i = 0; i < listTR.size(); i++) {

            // Anonymous subclass so a press reaches this scene's onLevelTouch before the button's
            // own press handling.
            SpriteLevel sp = new SpriteLevel(0, 0, listTR.get(i), i) {
                @Override
                protected void onButtonPress() {
                    onLevelTouch(this);
                    super.onButtonPress();
                }
            };

            float startPosition = POSITION_X_START - sp.getWidth() / 2;

            sp.changePosition(startPosition + distanceBetweenLevels * i);
            attachChild(sp);
            registerTouchArea(sp);

            // Level 0 never gets a lock; the others are locked when their open event is missing.
            if ((i != 0) && !ZombieActivity.database.isEvent("lvl_open_" + i)){

                Sprite cl = new Sprite(0, 0, textureRegionClose);
                sp.attachChild(cl);
                sp.spClose = cl;
                sp.isClose = true;
            }
            listSpriteLevel.add(sp);
        }
    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    /**
     * Level button that also holds its lock overlay and locked state and places itself on the
     * curve whenever moved.
     */
    public class SpriteLevel extends MainButtonSprite {

        /**
         * Position in the row, fixed at creation; also the suffix used in the lvl_open_ keys.
         */
        public final int levelIndex;

        private Sprite spClose;
        private boolean isClose = false;

        public SpriteLevel(float pX, float pY, ITextureRegion pTextureRegion, int pLevelIndex) {
            super(pX, pY, pTextureRegion);
            levelIndex = pLevelIndex;
        }

        /**
         * устанавливает необходимую позицию, с учетом кривой, по которой распологаются уровни
         * @param pX - к которому перемещаем и после, вычисляем значение Y
         */
        public void changePosition(float pX){

            // получаем положение центра
            float centerAnchorX = pX + getWidth() / 2;

            // x = (centerAnchorX - Data.CAMERA.CAMERA_WIDTH / 2) * 0.0125f
            float funcX = (centerAnchorX - Data.CAMERA.CAMERA_WIDTH / 2) * 0.0125f;

            // y = movementFunc(x), где 0.04 - коэфициент того, насколько высоко будет находится центр
            float funcY = movementFunc(funcX);

            // приводим к реальным координатам
            float centerAnchorY = funcY / 0.0125f + Data.CAMERA.CAMERA_HEIGHT / 2;

            // переводим координату центра в координату края объекта
            float pY = centerAnchorY - getHeight() / 2;

            // Overall the Y shift is 0.04 * 0.0125 * d² for a centre d from the screen middle: d =
            // 400 gives funcX 5, funcY 1 and a centre 80 units further in Y than a centred level.
            setPosition(pX, pY);
        }

        private float movementFunc(float funcX) {
            // y = коэфициент * x^2
            return 0.04f * funcX * funcX;
        }
    }
}
