/*
 * Runs a code puzzle on the radio panel: two arrow buttons step a player sprite between six fixed
 * x stops, and an exit button calls onExit. Each arrow press plays a click and updates the
 * direction flags. Unless a slide is running, it then moves one stop with a reused ease modifier
 * and passes the new stop index to checkCode. checkCode grows nowCode while the visited stops
 * follow RIGHT_CODE, and calls onEnterRightCode when the whole code has been walked. onLoad must
 * run first, since it creates the sprites, buttons and modifier.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class RadioPanel extends VisibleMonitoringScene {

    private static final float ANIMATION_TIME = 0.3f;
    private static final String RIGHT_CODE="41523";

    private boolean isNowLeft;
    private boolean isPreLeft;
    private DoubleSwitchStaticSprite buttonLeft, buttonRight, buttonExit;

    private Sprite spBackground, spPlayer;

    private MoveXModifier moveModifier;

    /**
     * X coordinates of the six stops; nowPos indexes this array, and the arrow handlers keep
     * nowPos in 0 to 5, so each code digit names a stop.
     */
    private float[] playerPosition = new float[]{159,248,338,437,537,633};

    private int nowPos;


    private String nowCode="";

    /**
     * True while a slide runs; movePlayer ignores presses until the modifier finishes.
     */
    private boolean isAnimate = false;

    @Override
    protected void onLoad() {

        EasyTexture tBackground = new EasyTexture("scenes/pilot/radio_panel/radio_panel.png", 1024, 512);
        tBackground.load();
        spBackground = new Sprite(0, 0, tBackground.getTextureRegion());
        attachChild(spBackground);

        nowPos = 0;
        EasyTexture etPlayer = new EasyTexture("scenes/pilot/radio_panel/player.png", 32, 64);
        etPlayer.load();
        spPlayer = new Sprite(playerPosition[nowPos], 224, etPlayer.getTextureRegion());
        attachChild(spPlayer);





        // Built once with zero positions; movePlayer resets it with the real start and end x
        // before each use.
        moveModifier = new MoveXModifier(ANIMATION_TIME, 0, 0, EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isAnimate = false;
                super.onModifierFinished(pItem);
            }
        };


        EasyTexture trLeft = new EasyTexture("scenes/pilot/radio_panel/left_arrow.png", 256, 256);
        trLeft.load();
        // Splits the loaded region into two tiles for the two-state button: stacked vertically for
        // the arrows, side by side for the exit button.
        TiledTextureRegion textureRegionLeft = TiledTextureRegion.create(trLeft.getTextureRegion().getTexture(), (int) trLeft.getTextureRegion().getTextureX(),
                (int) trLeft.getTextureRegion().getTextureY(), (int) trLeft.getTextureRegion().getWidth(), (int) trLeft.getTextureRegion().getHeight(), 1, 2, false);
        buttonLeft = new DoubleSwitchStaticSprite(174, 314, textureRegionLeft) {
            @Override
            protected void onButtonPress() {
                onLeftButtonDown();
                super.onButtonPress();
            }
        };
        attachChild(buttonLeft);
        registerTouchArea(buttonLeft);


        EasyTexture trRight = new EasyTexture("scenes/pilot/radio_panel/right_arrow.png", 256, 256);
        trRight.load();
        TiledTextureRegion textureRegionRight = TiledTextureRegion.create(trRight.getTextureRegion().getTexture(), (int) trRight.getTextureRegion().getTextureX(),
                (int) trRight.getTextureRegion().getTextureY(), (int) trRight.getTextureRegion().getWidth(), (int) trRight.getTextureRegion().getHeight(), 1, 2, false);
        buttonRight = new DoubleSwitchStaticSprite(466, 314, textureRegionRight) {
            @Override
            protected void onButtonPress() {
                onRightButtonDown();
                super.onButtonPress();
            }
        };
        attachChild(buttonRight);
        registerTouchArea(buttonRight);


        EasyTexture trExit = new EasyTexture("scenes/pilot/radio_panel/exit.png", 128, 64);
        trExit.load();
        TiledTextureRegion textureRegionExit = TiledTextureRegion.create(trExit.getTextureRegion().getTexture(), (int) trExit.getTextureRegion().getTextureX(),
                (int) trExit.getTextureRegion().getTextureY(), (int) trExit.getTextureRegion().getWidth(), (int) trExit.getTextureRegion().getHeight(), 2, 1, false);
        buttonExit = new DoubleSwitchStaticSprite(644, 109, textureRegionExit) {
            @Override
            protected void onButtonPress() {
                onExit();
                super.onButtonPress();
            }
        };
        attachChild(buttonExit);
        registerTouchArea(buttonExit);


    }

    /**
     * Moves one stop and slides from the sprite's current x; the code is checked at once, not when
     * the slide ends. Callers keep nowPos+delta within 0 to 5.
     */
    private void movePlayer(int delta){
        if (!isAnimate){
            nowPos+=delta;
            moveModifier.reset(ANIMATION_TIME, spPlayer.getX(), playerPosition[nowPos]);
            spPlayer.registerEntityModifier(moveModifier);
            checkCode();
        }
    }

    boolean isPreRightCode;

    /**
     * Example with RIGHT_CODE 41523: walking right from stop 0 to stop 4 gives "4" (stops 1 to 3
     * are rejected). Walking left past 3 and 2 to 1 gives "41". Turning right at 2 keeps progress
     * because 2-1 equals the last digit 1, and walking on to 5 gives "415". Turning left to 4
     * keeps it since 4+1 is 5, and reaching 2 gives "4152". Turning right to 3 keeps it, and
     * "41523" calls onEnterRightCode.
     */
    private void checkCode(){
        // a change of direction resets the code unless the player stands next to the last entered digit
        if(isNowLeft!=isPreLeft){
            if(nowCode.length()>0){
                // At stop 0, nowPos-1 is "-1", whose first char is '-', so only the stop to the
                // right can keep progress.
                if(  Integer.toString(nowPos+1).charAt(0)!=nowCode.charAt(nowCode.length()-1) &&
                        Integer.toString(nowPos-1).charAt(0)!=nowCode.charAt(nowCode.length()-1)
                  ){
                    nowCode="";
                }
            }
        }

        // A full match fires onEnterRightCode; otherwise the stop is kept only if it equals the
        // RIGHT_CODE digit at the same index, and a rejected stop leaves nowCode unchanged.
        if(   (nowCode+nowPos).equals(RIGHT_CODE)  ){
            onEnterRightCode();
        }else{
            String temp = nowCode+nowPos;
            String rightNum =  Character.toString(   RIGHT_CODE.charAt(temp.length()-1) );
                if(  Character.toString(   temp.charAt(temp.length()-1) ).equals(rightNum)  ){
                    nowCode = temp;
                    isPreRightCode = true;
                }
        }

        Log.d("DebugNick", "NOW_CODE = "+nowCode);
    }

    private void onLeftButtonDown() {
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);

        // The flags change even when the move is then skipped at the edge or during a slide, so
        // the next press compares its direction against this one.
        isPreLeft = isNowLeft;
            isNowLeft = true;
        if (nowPos > 0) {
            movePlayer(-1);
        }
    }

    private void onRightButtonDown() {
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);

            isPreLeft = isNowLeft;

            isNowLeft = false;

        if (nowPos < 5) {
            movePlayer(1);

        }

    }

    protected void onEnterRightCode(){

    }

    protected void onExit() {

    }

    @Override
    protected void onUnload() {

    }
    @Override
    public void onKeyDown(int pKeyCode, KeyEvent pEvent) {
    }
}
