package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

public class PilotRadio extends AbstractGameLocation {

    /**
     * Set only while the code is unsolved and null otherwise, which onSceneTouchEvent checks
     * before routing touches.
     */
    private RadioPanel panel;

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/radio.jpg");
        // All three stages use the same touch rectangle over the radio.
        if (!getDB().isEvent("|pilot|-radio_open")) {
            createTouch(188, 112, 430, 280, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-radio_open");
                    loadOpen();
                    return true;
                }
            });
        } else {
            loadOpen();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * Back leads to pilot_left, not to pilot_panel as the panel scenes do. The side buttons are
     * disabled.
     */
    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_left");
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
     * Final stage: the code image that replaces the panel once the right code is entered.
     */
    private void loadCode() {
        attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/radio_code.png", 256, 64), 238, 266));
    }

    private void loadBattery() {
        attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/radio_battery.png", 128, 128), 439, 250));
        if (!getDB().isEvent("|pilot|-radio_set_code")) {
            // A correct entry clears this scene's touch areas, records the event, hides and
            // unloads the panel and shows the code image. Exiting only hides the panel, so the
            // touch below can show it again.
            panel = new RadioPanel() {
                @Override
                protected void onEnterRightCode() {
                    PilotRadio.this.clearTouchAreas();
                    PilotRadio.this.getDB().setEvent("|pilot|-radio_set_code");
                    panel.hide();
                    panel.unload();
                    loadCode();
                    super.onEnterRightCode();
                }

                @Override
                protected void onExit() {
                    panel.hide();
                    super.onExit();
                }
            };
            panel.load();
            attachChild(panel);
            createTouch(188, 112, 430, 280, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    panel.show();
                    return false;
                }
            });
        } else {
            loadCode();
        }
    }

    private void loadOpen() {
        attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/radio_open.png", 256, 128), 438, 246));
        if (!getDB().isEvent("|pilot|-radio_battery")) {
            createTouchHandItem(188, 112, 430, 280, "battery", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-radio_battery");
                    loadBattery();
                    return true;
                }
            });
        } else {
            loadBattery();
        }
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (panel != null && panel.isShow()) return panel.onSceneTouchEvent(pSceneTouchEvent);
        else return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
