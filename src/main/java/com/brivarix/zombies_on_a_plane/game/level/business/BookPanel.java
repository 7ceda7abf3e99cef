/*
 * Shows a book image as a panel scene with an invisible 90×90 exit area at (708, 49); pressing
 * that area calls onButtonExitPress, an empty hook for an anonymous subclass to override.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;

public class BookPanel extends VisibleMonitoringScene {

    private EasyImg spBackground;

    public BookPanel() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    protected void onButtonExitPress(){}

    @Override
    protected void onLoad() {
        spBackground = new EasyImg(new EasyTexture("scenes/business/book_panel.png"));
        attachChild(spBackground);

        EasyTouchShape buttonExit = new EasyTouchShape(708, 49, 90, 90){
            @Override
            protected void onButtonPress() {
                onButtonExitPress();
                super.onButtonPress();
            }
        };
        registerTouchArea(buttonExit);
    }

    /**
     * Nothing is detached or unloaded here, so the book image stays attached after unload.
     */
    @Override
    protected void onUnload() {

    }

    /**
     * Key presses are ignored by this panel.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
