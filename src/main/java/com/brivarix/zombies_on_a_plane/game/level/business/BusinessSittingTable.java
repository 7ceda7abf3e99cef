/*
 * Shows a table scene with a collectible cup and a box locked behind a CodePanel. Until the
 * "sitting_open_box" event is stored, a touch area over the box shows the panel. A correct entry
 * removes that area, hides the panel, draws the open box with a collectible crane and stores the
 * event, so later loads go straight to loadBoxOpen. While the panel is shown it receives every
 * scene touch.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.level.economy.CodePanel;

import org.andengine.input.touch.TouchEvent;

public class BusinessSittingTable extends AbstractGameLocation {

    /**
     * Stays null when the box was already open at load time, which is why onSceneTouchEvent tests
     * for null.
     */
    private CodePanel codePanel;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("sitting");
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
     * Called both right after a correct code and on every later load, so it touches nothing that
     * belongs to the panel.
     */
    private void loadBoxOpen(){
        attachChild(new EasyImg(new EasyTexture("scenes/business/things/sitting_table_box.png", 256, 256),
                511f, 252f)
        );
        createThing(new EasyImg(new EasyTexture("scenes/business/things/sitting_table_crane.png", 128, 128),
                567f, 300f), "|business|-get_crane", "crane"
        );
    }
    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/business/sitting_table.jpg");

        createThing(new EasyImg(new EasyTexture("scenes/business/things/sitting_table_cup.png", 128, 256),
                87f, 228f), "|business|-get_cup", "cup"
        );

        if(!getDB().isEvent("|business|-sitting_open_box")) {
            // The callback reads the codePanel field only when touched, so assigning the field a
            // few lines below is in time.
            final EasyTouchShape touchEvent = createTouch(540f, 255f, 170f, 170f, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    codePanel.show();
                    return false;
                }
            });

            codePanel = new CodePanel("4522") {
                @Override
                protected void onButtonExitPress() {
                    codePanel.hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey() {
                    // The box area is unregistered first so further taps cannot bring the panel
                    // back over the open box.
                    BusinessSittingTable.this.unregisterTouchArea(touchEvent);
                    codePanel.hide();
                    loadBoxOpen();
                    // With this event stored, the next onLoadLevel takes the else branch and never
                    // builds a panel.
                    BusinessSittingTable.this.getDB().setEvent ("|business|-sitting_open_box");
                    super.onEnterRightKey();
                }
            };
            codePanel.load();
            attachChild(codePanel);
        }else {
            loadBoxOpen();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // While the panel is visible, touches go only to it, so touch areas beneath it do not
        // react. When codePanel is null because the box was already open, or when it is hidden,
        // the scene handles touches normally.
        return codePanel != null && codePanel.isShow() ? codePanel.onSceneTouchEvent(pSceneTouchEvent) : super.onSceneTouchEvent(pSceneTouchEvent);
    }

}
