/*
 * Runs the business-class code location, which has two locks, each with a red lamp that turns
 * green. The first opens when the "card" item is used on the reader area and stores "set_code01".
 * The second takes an eight-digit code from a keypad, and a right entry stores "set_code02". Both
 * events are read on load, so a solved lock is drawn green and its input is not built again.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessCode extends AbstractGameLocation {

    /**
     * Digits entered so far; it is never longer than seven once updateStar reads it.
     */
    private String nowCode;

    private EasyTexture tStar;
    private EasyImg spLight01, spLight02;
    private EasySpriteBatch spbStar;

    private static String RIGHT_CODE = "23071990";

    protected void onEnterRightCode(){
        getDB().setEvent("|business|-set_code02");
        loadCode02();
        MainStateAudio.getSoundPacker().play("access_sound.mp3");
    }

    /**
     * After the eighth digit nowCode is emptied whether or not it matched, so the stars go back to
     * zero; a wrong entry gives no other feedback. Example: eight wrong presses show seven stars,
     * then none.
     */
    private void onUpdateCode(int id){
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
        nowCode = nowCode+id;

        if (nowCode.length() == RIGHT_CODE.length()){
            if (nowCode.equals(RIGHT_CODE)){
                onEnterRightCode();
            }
            nowCode = "";
        }
        updateStar(nowCode.length());
    }

    /**
     * Draws one star every 20 px from (362, 183); the batch's capacity of seven is enough because
     * nowCode is emptied on reaching eight.
     */
    private void updateStar(int size){
        float y = 183;
        float x = 362;
        for (int i=0; i<size; i++){
            spbStar.easyDraw(tStar.getTextureRegion(), x+(20*i), y);
        }
        spbStar.submit();
    }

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
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot");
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

    private void loadCode(){
        tStar = new EasyTexture("scenes/baggage/safe_panel/star.png", 32, 32);
        tStar.load();
        spbStar = new EasySpriteBatch(tStar.getTextureAtlas(), 7){
            @Override
            public void setAlpha(float pAlpha) {
            }
        };
        attachChild(spbStar);

        // Keypad keys are 52×32, 52 px apart across and 37 px down, and send key+1 as the digit.
        // The zero key, made with -1, sits at (408, 355), under the middle column in a fourth row.
        nowCode = "";
        int k;
        for (int l=0; l<3; l++)
            for (int i=0; i<3; i++){
                float x = 356+(i*52);
                float y = 244+(l*37);
                k = i+(l*3);
                createTouchEvent(x, y, 52, 32, k);
                if (k==8){
                    createTouchEvent(408, 355, 52, 32, -1);
                }
            }
    }

    /**
     * spLight01 is null when the lock was solved before load, so there is no red lamp to remove;
     * the green lamp is added slightly left of the red one.
     */
    private void loadCode01(){
        if (spLight01 != null){
            spLight01.detachSelf();
        }
        attachChild(new EasyImg(new EasyTexture("scenes/business/things/light_green.png", 64, 64), 381, 51));
    }

    private void loadCode02(){
        if (spLight02 != null){
            spLight02.detachSelf();
        }
        attachChild(new EasyImg(new EasyTexture("scenes/business/things/light_green.png", 64, 64), 451, 51));
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/business/code.jpg");

        // The card handler stores the event before redrawing, so a reload shows the green lamp.
        if (getDB().isEvent("|business|-set_code01")){
            loadCode01();
        }else{
            spLight01 = new EasyImg(new EasyTexture("scenes/business/things/light_red.png", 64, 64), 345, 52);
            attachChild(spLight01);

            createTouchHandItem(518, 23, 75, 430, "card", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|business|-set_code01");
                    loadCode01();
                    MainStateAudio.getSoundPacker().play("access_sound.mp3");
                    return true;
                }
            });
        }

        if (getDB().isEvent("|business|-set_code02")){
            loadCode02();
        }else{
            spLight02 = new EasyImg(new EasyTexture("scenes/business/things/light_red.png", 64, 64), 415, 52);
            attachChild(spLight02);
            loadCode();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
