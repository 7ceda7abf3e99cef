/*
 * A numeric keypad scene for a safe. A grid of touch zones appends digits to the typed code, and a
 * row of stars drawn with a sprite batch shows how many digits are typed. When the entry reaches
 * the code's length it is compared: a match shows the green light and calls the empty hook
 * onEnterRightCode, while a miss shows the red light and empties the entry. The scene resets on
 * every show and releases its textures and sprites on unload.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import android.util.Log;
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
    /**
     * An entry is compared only once its length reaches this string's length.
     */
    private static String RIGHT_CODE = "485621";

    private Sprite spBackground, spGreenLight, spRedLight;
    private IncreaseSprite buttonExit;
    private EasySpriteBatch spbStar;
    private EasyTexture tStar;

    /**
     * Digits typed so far, as text; emptied on load, on show and after a wrong full-length entry.
     */
    private String nowCode;

    protected void onExit() {

    }

    protected void onEnterRightCode() {

    }

    /**
     * Key presses are ignored by this scene.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    protected void onShow() {
        resetCode();
        super.onShow();
    }

    /**
     * Hides both lights and stops their updates, empties the entry and redraws zero stars; it
     * needs the sprites that onLoad creates.
     */
    private void resetCode() {
        spGreenLight.setVisible(false);
        spGreenLight.setIgnoreUpdate(true);
        spRedLight.setVisible(false);
        spRedLight.setIgnoreUpdate(true);
        nowCode = "";
        updateStar(nowCode.length());
    }

    public CodePanelSafe() {
        // With binding on down and move, the touch area that received a touch's down event keeps
        // getting that touch's later events (AndEngine Scene behaviour).
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * The int is appended as decimal text, so taps 1, 2, 3 give "123" and a value of 0 adds "0". A
     * full-length entry turns green and calls the hook if it matches; otherwise it turns red and
     * is cleared. Any shorter entry hides the red light, so red stays visible only until the next
     * tap.
     */
    private void onUpdateCode(int value) {
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
        nowCode += value;

        if (nowCode.length() == RIGHT_CODE.length()) {
            if (nowCode.equals(RIGHT_CODE)) {
                spGreenLight.setVisible(true);
                spGreenLight.setIgnoreUpdate(false);

                onEnterRightCode();
            } else {
                spRedLight.setVisible(true);
                spRedLight.setIgnoreUpdate(false);

                nowCode = "";
            }
        } else {
            spRedLight.setVisible(false);
            spRedLight.setIgnoreUpdate(true);
        }
        updateStar(nowCode.length());
    }

    /**
     * Draws one star per typed digit, 20 px apart, starting 36 px right of and 36 px below the
     * background's corner; three digits give stars at startX, startX+20 and startX+40. A value of
     * 0 draws nothing before submit. The batch was created with capacity 7.
     */
    private void updateStar(int value) {
        Log.d("DebugSam", "updateStart");
        float y = spBackground.getY() + 36;
        float startX = spBackground.getX() + 36;

        for (int i = 0; i < value; i++) {
            spbStar.easyDraw(tStar.getTextureRegion(), i * 20 + startX, y);
        }
        spbStar.submit();
    }

    /**
     * Each zone reports index+1, so grid indices 0..8 type digits 1..9 and the extra index -1
     * types 0.
     */
    private void createTouchEvent(float x, float y, float width, float height, final int index) {
        EasyTouchShape touchEvent = new EasyTouchShape(x, y, width, height) {
            @Override
            protected void onButtonPress() {
                Log.d("DebugSam", "updateTouch");
                onUpdateCode(index + 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent);
    }

    @Override
    protected void onLoad() {
        EasyTexture tBackground = new EasyTexture("scenes/baggage/safe_panel/code_panel.png", 512, 512);
        tBackground.load();
        spBackground = new Sprite(225, 85, tBackground.getTextureRegion());
        attachChild(spBackground);

        EasyTexture tGreenLight = new EasyTexture("scenes/baggage/safe_panel/green_light.png", 128, 128);
        tGreenLight.load();
        spGreenLight = new Sprite(spBackground.getX() + 238, spBackground.getY() + 86, tGreenLight.getTextureRegion());
        attachChild(spGreenLight);
        spGreenLight.setVisible(false);
        spGreenLight.setIgnoreUpdate(true);

        EasyTexture tRedLight = new EasyTexture("scenes/baggage/safe_panel/red_light.png", 128, 128);
        tRedLight.load();
        spRedLight = new Sprite(spBackground.getX() + 242, spBackground.getY() + 164, tRedLight.getTextureRegion());
        attachChild(spRedLight);
        spRedLight.setVisible(false);
        spRedLight.setIgnoreUpdate(true);

        tStar = new EasyTexture("scenes/baggage/safe_panel/star.png", 32, 32);
        tStar.load();
        // setAlpha is overridden as empty, so alpha changes on the star batch have no effect.
        spbStar = new EasySpriteBatch(tStar.getTextureAtlas(), 7) {
            @Override
            public void setAlpha(float pAlpha) {

            }
        };
        attachChild(spbStar);

        EasyTexture tExit = new EasyTexture("scenes/baggage/safe_panel/exit.png", 128, 128);
        tExit.load();
        // The exit hook runs before the base release handling.
        buttonExit = new IncreaseSprite(spBackground.getX() + 302, spBackground.getY() - 36, tExit.getTextureRegion()) {
            @Override
            protected void onActionUp() {
                onExit();
                super.onActionUp();
            }
        };
        attachChild(buttonExit);
        registerTouchArea(buttonExit);
        nowCode = "";

        float startX = spBackground.getX() + 20;
        float startY = spBackground.getY() + 81;

        // Builds a 3x3 grid of 60x40 zones with columns 66 px apart and rows 57 px apart. For
        // example, j=1 and i=2 give index 5 (digit 6) at startX+132, startY+57.
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                float x = (startX + 66 * i);
                float y = (startY + 57 * j);

                int index = j * 3 + i;

                createTouchEvent(x, y, 60, 40, index);
                // After the ninth zone, one more zone is added in the middle column one row lower
                // (3 × 57 = 171) with index -1, so it types 0.
                if (index == 8) {
                    //Последняя строчка
                    createTouchEvent(startX + 66, startY + 171, 60, 40, -1);
                }
            }
        }

    }

    @Override
    protected void onUnload() {
        // Children are detached before their textures are unloaded; each sprite is then disposed
        // and its field set to null, so onLoad must run again before the scene is used.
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
}
