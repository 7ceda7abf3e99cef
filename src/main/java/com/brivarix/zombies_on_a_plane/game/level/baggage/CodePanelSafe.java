/*
 * Shows a safe's keypad panel as its own scene and checks the seven-digit code typed on it. Touch
 * areas built in onLoad send digits to onUpdateCode, which appends them to nowCode, lights the
 * green or red lamp once seven digits are in, and redraws one star per digit through updateStar.
 * onShow clears the code and both lamps each time the panel appears, so onLoad must already have
 * run. Callers react through the empty onExit and onEnterRightCode hooks.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

public class CodePanelSafe extends VisibleMonitoringScene {

    private String nowCode;

    private IncreaseSprite buttonExit;

    private Sprite spBackground, spRedLight, spGreenLight;

    private EasySpriteBatch spbStar;

    private EasyTexture tStar;

    /**
     * The code is compared as a string, so its length, seven, is also the number of presses before
     * any check happens.
     */
    private static String RIGHT_CODE = "1058775";

    /**
     * With binding on down and move, later move events of a press go to the touch area where that
     * press began.
     */
    public CodePanelSafe() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Empty hooks for an anonymous subclass; onEnterRightCode runs after the green lamp is shown.
     */
    protected void onExit(){}
    protected void onEnterRightCode(){}

    @Override
    protected void onShow() {
        resetCode();
        super.onShow();
    }

    /**
     * Each hide is paired with setIgnoreUpdate(true), so a hidden lamp is also left out of
     * updates.
     */
    private void resetCode(){
        spGreenLight.setVisible(false);
        spGreenLight.setIgnoreUpdate(true);

        spRedLight.setVisible(false);
        spRedLight.setIgnoreUpdate(true);

        nowCode = "";
        updateStar(nowCode.length());
    }

    /**
     * Receives digits 0–9. A wrong full-length code lights red and empties nowCode, so the next
     * press starts a new attempt, and its length of 1 hides the red lamp again. A right code is
     * kept, so later presses grow it past seven; it then never matches, and only the outer else
     * branch runs.
     */
    private void onUpdateCode(int id){
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
        nowCode = nowCode+id;

        if (nowCode.length() == RIGHT_CODE.length()){
            if (nowCode.equals(RIGHT_CODE)){
                spGreenLight.setVisible(true);
                spGreenLight.setIgnoreUpdate(false);
                onEnterRightCode();
            }else{
                spRedLight.setVisible(true);
                spRedLight.setIgnoreUpdate(false);
                nowCode = "";
            }
        }else{
            spRedLight.setVisible(false);
            spRedLight.setIgnoreUpdate(true);
        }
        updateStar(nowCode.length());
    }

    /**
     * Stars sit 20 px apart, starting 36 px inside the panel's top-left corner; three digits give
     * x offsets 36, 56 and 76. The i<7 guard keeps drawing within the batch's capacity of seven
     * when nowCode has grown longer after a right entry.
     */
    private void updateStar(int size){
        float y = spBackground.getY()+36;
        float x = spBackground.getX()+36;
        for (int i=0; i<size; i++){
            if (i<7)
                spbStar.easyDraw(tStar.getTextureRegion(), x+(20*i), y);
        }
        spbStar.submit();
    }

    /**
     * The area reports key+1, so grid indices 0–8 become digits 1–9 and the extra key made with -1
     * becomes 0.
     */
    private void createTouchEvent(float x, float y, float width, float height, final int key){
        EasyTouchShape easyTouchShape = new EasyTouchShape(x, y, width, height){
            @Override
            protected void onButtonPress() {
                onUpdateCode(key+1);
                super.onButtonPress();
            }
        };
        registerTouchArea(easyTouchShape);
    }

    @Override
    protected void onLoad() {
        EasyTexture tBackground = new EasyTexture("scenes/baggage/safe_panel/code_panel.png", 512, 512);
        tBackground.load();
        spBackground = new Sprite(225, 85, tBackground.getTextureRegion());
        attachChild(spBackground);

        EasyTexture tGreenLight = new EasyTexture("scenes/baggage/safe_panel/green_light.png", 128, 128);
        tGreenLight.load();
        spGreenLight = new Sprite(spBackground.getX()+238, spBackground.getY()+86, tGreenLight.getTextureRegion());
        attachChild(spGreenLight);
        spGreenLight.setVisible(false);
        spGreenLight.setIgnoreUpdate(true);

        EasyTexture tRedLight = new EasyTexture("scenes/baggage/safe_panel/red_light.png", 128, 128);
        tRedLight.load();
        spRedLight = new Sprite(spBackground.getX()+242, spBackground.getY()+164, tRedLight.getTextureRegion());
        attachChild(spRedLight);
        spRedLight.setVisible(false);
        spRedLight.setIgnoreUpdate(true);

        tStar = new EasyTexture("scenes/baggage/safe_panel/star.png", 32, 32);
        tStar.load();
        // The empty setAlpha override means alpha changes on the batch have no effect.
        spbStar = new EasySpriteBatch(tStar.getTextureAtlas(), 7){
            @Override
            public void setAlpha(float pAlpha) {
            }
        };
        attachChild(spbStar);

        EasyTexture tExit = new EasyTexture("scenes/baggage/safe_panel/exit.png", 128, 128);
        tExit.load();
        buttonExit = new IncreaseSprite(spBackground.getX()+302, spBackground.getY()-36, tExit.getTextureRegion()){
            @Override
            protected void onActionUp() {
                onExit();
                super.onActionUp();
            }
        };
        attachChild(buttonExit);
        registerTouchArea(buttonExit);

        // Builds a 3×3 grid of 60×40 areas, 66 px apart across and 57 px down; k = i + 3l, so row
        // 1, column 2 gives k=5 and digit 6. After k=8 the zero key goes under the middle column
        // in a fourth row.
        nowCode = "";
        float xStart = spBackground.getX()+20;
        float yStart = spBackground.getY()+81;
        int k;
        for (int l=0; l<3; l++)
        for (int i=0; i<3; i++){
            float x = xStart+(i*66);
            float y = yStart+(l*57);
            k = i+(l*3);
            createTouchEvent(x, y, 60, 40, k);
            if (k==8){
                createTouchEvent(xStart+(66), yStart+(57*3), 60, 40, -1);
            }
        }
    }

    @Override
    protected void onUnload() {
        // The fields are nulled after their textures are unloaded, so onShow and the keypad need
        // onLoad to run again.
        detachChildren();

        spBackground.getTextureRegion().getTexture().unload();
        spBackground.dispose();
        spBackground = null;
        spRedLight.getTextureRegion().getTexture().unload();
        spRedLight.dispose();
        spRedLight = null;
        spGreenLight.getTextureRegion().getTexture().unload();
        spGreenLight.dispose();
        spGreenLight = null;

        tStar.getTextureRegion().getTexture().unload();
        spbStar.dispose();
        spbStar = null;

        buttonExit.getTextureRegion().getTexture().unload();
        buttonExit.dispose();
        buttonExit = null;
    }

    /**
     * Key presses do nothing while this scene handles them.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
