/*
 * Runs the business-class box location, a box locked by a four-digit code. Until the "box_open"
 * event is stored, touching the box shows a CodePanel; a right entry removes that touch area,
 * hides the panel, draws the open box and stores the event. The open box then offers its contents
 * once: a screwdriver at once and matches after the things panel closes. While the panel is shown,
 * onSceneTouchEvent sends touches to it instead of the location.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import android.util.Log;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.game.level.economy.CodePanel;

import org.andengine.input.touch.TouchEvent;

public class BusinessBox extends AbstractGameLocation {

    /**
     * Stays null when the box was already open on load, which is why onSceneTouchEvent checks it
     * for null.
     */
    private CodePanel codePanel;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("buffet");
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
     * The contents sprite and its touch area are only added while "box_get_things" is unset.
     * Setting that event first means a later reload shows an empty box. The matches are picked up
     * on the update thread from the things panel's hide callback.
     */
    private void loadBoxOpen(){
        EasyImg spBox = new EasyImg(new EasyTexture("scenes/business/things/box_open.png", 512, 512), 178, 93);
        attachChild(spBox);
        if (!getDB().isEvent("|business|-box_get_things")){
            final EasyImg spThings = new EasyImg(new EasyTexture("scenes/business/things/box_things.png", 256, 256), 236, 142);
            attachChild(spThings);

            createTouch(180, 90, 270, 270, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|business|-box_get_things");
                    spThings.detachSelf();
                    locationManager.onPickUpThings("screwdriver");
                    // the matches are handed over once the things panel has been closed
                    MainState.instance.mGameScene.getGameHud().getPanelThingsGameHUD().runOnSceneHide(new Runnable() {
                        @Override
                        public void run() {
                            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("GameDebug", "MATCHES=========");
                                    locationManager.onPickUpThings("matches");
                                }
                            });
                        }
                    });
                    return true;
                }
            });
        }
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/business/box.jpg");

        // The touch area is made before codePanel is assigned; its callback reads the field only
        // when touched, by which time the panel exists.
        if (!getDB().isEvent("|business|-box_open")){
            final EasyTouchShape touchEvent = createTouch(180, 90, 270, 270, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    codePanel.show();
                    return false;
                }
            });

            codePanel = new CodePanel("5591"){
                @Override
                protected void onButtonExitPress() {
                    codePanel.hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey() {
                    BusinessBox.this.unregisterTouchArea(touchEvent);
                    codePanel.hide();
                    loadBoxOpen();
                    getDB().setEvent("|business|-box_open");
                    super.onEnterRightKey();
                }
            };
            codePanel.load();
            attachChild(codePanel);
        }else{
            loadBoxOpen();
        }

    }

    @Override
    protected void onUnloadLevel() {

    }

    /**
     * While the panel is shown it gets every touch and the location's own areas get none; this
     * method then returns false.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if ((codePanel == null) || (!codePanel.isShow())){
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }else{
            codePanel.onSceneTouchEvent(pSceneTouchEvent);
        }
        return false;
    }
}
