/*
 * Runs a panel scene with three puzzles, each of which lights a lamp: using one item, using
 * another, and typing a four-digit code on a numeric keyboard that slides up. Each solved puzzle
 * is stored as an event in getDB(), so on reload the scene skips that puzzle's touch setup and
 * attaches its lamp image at once. Every lamp loader calls checkAllLampLight, which calls
 * onLevelOpen(3) once all three events are recorded. The keyboard moves between hidden, animating
 * and shown states held in two flags. Touch areas are added or removed at the start and end of
 * each slide, so only the controls for the current state respond.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.text.Text;
import com.brivarix.zombies_on_a_plane.game.engine.text.TextFontOne;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class PilotPanelDown extends AbstractGameLocation {

    /**
     * Typed digits are compared with this whole string. Its length also caps how many digits the
     * display holds before the next key clears it.
     */
    private static final String RIGHT_ZIP_CODE = "7854";
    /**
     * Shows the digits typed so far. It is created only while the code is unsolved, and the
     * keyboard methods run only in that case.
     */
    private Text textZip;
    /**
     * Parent of the lamp images. Its setAlpha override passes the value to each child as well.
     */
    private Entity lampLayer;

    /**
     * Key characters in touch order: indices 0-2 form the top row, 3-6 the middle row and 7-9 the
     * bottom row, so the middle row reads 4, 5, 6, 0.
     */
    private static final String NUM_KEYBOARD = "1234560789";

    private static final float ANIMATION_KEYBOARD_TIME = 0.5f;
    /**
     * True from the end of the slide up until the start of the slide down.
     */
    private boolean isKeyboardNumShow = false;
    /**
     * True while either slide runs. Both press handlers check it, so a tap during an animation
     * starts no new slide.
     */
    private boolean isKeyboardNumAnimate = false;
    private EasyTexture textureKeyboardNum;
    private Sprite spKeyboardNum;
    private EasyTouchShape touchZip;
    private EasyTouchShape touchArea;
    /**
     * Touch shapes for the ten keys, filled in by loadKeyboardNumTouch and cleared when the
     * keyboard starts to hide.
     */
    private EasyTouchShape[] touchShapeArrayNum = new EasyTouchShape[10];

    /**
     * Builds the scene from the recorded events. For each unsolved puzzle it sets up touch
     * handling; for each solved one it attaches the lamp directly.
     */
    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/panel_down.jpg");
        // Children get the alpha before the layer itself, so a fade set on the layer also reaches
        // each lamp image.
        lampLayer = new Entity() {
            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);
                }
                super.setAlpha(pAlpha);
            }
        };
        attachChild(lampLayer);

        // The handler records the event before it loads the lamp, so checkAllLampLight inside
        // loadLamp3 already counts this puzzle as solved.
        if (!getDB().isEvent("|pilot|-pd_set_key_4")) {
            createTouchHandItem(640, 100, 120, 130, "key_4", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-pd_set_key_4");
                    loadLamp3();
                    MainStateAudio.getSoundPacker().play("access_sound.mp3");
                    return false;
                }
            });
        } else loadLamp3();
        if (!getDB().isEvent("|pilot|-pd_set_headphones")) {
            createTouchHandItem(508, 0, 90, 90, "headphones", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-pd_set_headphones");
                    loadLamp2();
                    MainStateAudio.getSoundPacker().play("access_sound.mp3");
                    return false;
                }
            });
        } else loadLamp2();
        if (!getDB().isEvent("|pilot|-pd_set_code")) {
            // Created with four placeholder characters and then emptied, so the display starts
            // blank.
            textZip = new TextFontOne(330, 140, "0000", 40, Color.BLACK);
            attachChild(textZip);
            textZip.setText("");

            textureKeyboardNum = new EasyTexture("scenes/business/things/keyboard_num.jpg");
            textureKeyboardNum.load();
            spKeyboardNum = new Sprite(0, 0, textureKeyboardNum.getTextureRegion());
            spKeyboardNum.setVisible(false);
            // Hidden and skipped by updates until showKeyboardNum starts the slide.
            spKeyboardNum.setIgnoreUpdate(true);
            attachChild(spKeyboardNum);

            // A tap on the code display opens the keyboard only when it is fully hidden and not
            // moving.
            touchZip = new EasyTouchShape(300, 90, 155, 155) {
                protected void onButtonPress() {
                    if (!isKeyboardNumAnimate && !isKeyboardNumShow) {
                        showKeyboardNum();
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchZip);

            // Top band of the screen. It is registered only while the keyboard is fully shown, and
            // a tap there closes it.
            touchArea = new EasyTouchShape(0, 0, Data.CAMERA.CAMERA_WIDTH, 240) {
                protected void onButtonPress() {
                    if (!isKeyboardNumAnimate && isKeyboardNumShow) {
                        hideKeyboardNum();
                    }
                    super.onButtonPress();
                }
            };
        } else loadLamp1();
    }

    /**
     * Slides the keyboard up from just below the screen until its bottom edge meets the bottom of
     * the screen. The game HUD is hidden while the keyboard is out.
     */
    private void showKeyboardNum() {
        MainState.instance.mGameScene.getGameHud().hide();
        spKeyboardNum.setVisible(true);
        spKeyboardNum.setIgnoreUpdate(false);
        spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT, Data.CAMERA.CAMERA_HEIGHT - spKeyboardNum.getHeight(), EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // The code display stops taking touches during the slide and while the keyboard is
                // shown, so it cannot start a second show.
                unregisterTouchArea(touchZip);
                isKeyboardNumAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // Key shapes are built only here, because their y position is read from the sprite
                // and that position is final only after the slide ends.
                loadKeyboardNumTouch();
                registerTouchArea(touchArea);
                isKeyboardNumShow = true;
                isKeyboardNumAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Reverses showKeyboardNum: slides the keyboard back below the screen, then restores the HUD
     * and hides the sprite.
     */
    private void hideKeyboardNum() {
        spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME,  Data.CAMERA.CAMERA_HEIGHT - spKeyboardNum.getHeight(), Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // Key shapes are removed and their slots cleared as the slide starts, so no digit
                // can be typed while the keyboard moves. The next show builds a fresh set.
                for (int i = 0; i < touchShapeArrayNum.length; i++) {
                    if (touchShapeArrayNum[i] != null) unregisterTouchArea(touchShapeArrayNum[i]);
                    touchShapeArrayNum[i] = null;
                }
                unregisterTouchArea(touchArea);
                isKeyboardNumAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The code display takes touches again only while the code is unsolved, so after a
                // correct entry the keyboard cannot be opened again.
                if (!getDB().isEvent("|pilot|-pd_set_code")) registerTouchArea(touchZip);
                MainState.instance.mGameScene.getGameHud().show();
                spKeyboardNum.setVisible(false);
                spKeyboardNum.setIgnoreUpdate(true);

                isKeyboardNumShow = false;
                isKeyboardNumAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Builds ten 215 by 80 key areas in three rows lined up with the sprite's current top: three
     * keys at y, four at y + 80 and three at y + 160. Each key takes its character from
     * NUM_KEYBOARD at its row offset plus its column. For example, the middle row, third column
     * gives index 2 + 3 = 5, which is the character '6'.
     */
    private void loadKeyboardNumTouch() {
        for (int i = 0; i < 3; i++) {
            final int index = i;
            EasyTouchShape shape = new EasyTouchShape(i * 215, spKeyboardNum.getY(), 215, 80) {
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index));
                    super.onButtonPress();
                }
            };
            registerTouchArea(shape);
            touchShapeArrayNum[i] = shape;
        }
        for (int i = 0; i < 4; i++) {
            final int index = i;
            EasyTouchShape shape = new EasyTouchShape(i * 215, spKeyboardNum.getY() + 80, 215, 80) {
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index + 3));
                    super.onButtonPress();
                }
            };
            registerTouchArea(shape);
            touchShapeArrayNum[i + 3] = shape;
        }

        for (int i = 0; i < 3; i++) {
            final int index = i;
            EasyTouchShape shape = new EasyTouchShape(i * 215, 160 + spKeyboardNum.getY(), 215, 80) {
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index + 7));
                    super.onButtonPress();
                }
            };
            registerTouchArea(shape);
            touchShapeArrayNum[i + 7] = shape;
        }
    }

    /**
     * Plays a click, then appends the digit and checks the code. If four digits are already shown,
     * it instead clears the display and drops this digit. For example, after 1234 the next key
     * leaves the display empty, and only the key after that is typed.
     */
    private void onInputZip(char symbol) {
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
        if (textZip.getText().length() >= RIGHT_ZIP_CODE.length()) {
            textZip.setText("");
        } else {
            textZip.setText(textZip.getText() + Character.toString(symbol));
            checkPassword();
        }
    }

    private void checkPassword() {
        // A wrong four-digit entry stays on display until the next key press clears it.
        if (textZip.getText().toString().equals(RIGHT_ZIP_CODE)) {
            getDB().setEvent("|pilot|-pd_set_code");
            loadLamp1();
            MainStateAudio.getSoundPacker().play("access_sound.mp3");
            // On a match the key press came from a fully shown keyboard, so this closes it.
            if (isKeyboardNumShow) hideKeyboardNum();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }

    /**
     * Back is the only enabled navigation and leads to pilot_panel. The side buttons report
     * disabled and do nothing.
     */
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_panel");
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
     * Runs after each lamp is attached. It opens level 3 whenever all three puzzle events are
     * recorded at that moment.
     */
    private void checkAllLampLight() {
        if (getDB().isEvent("|pilot|-pd_set_key_4") && getDB().isEvent("|pilot|-pd_set_headphones") && getDB().isEvent("|pilot|-pd_set_code")) {
            onLevelOpen(3);
        }
    }

    /**
     * Lamp for the code puzzle. The three lamp loaders differ only in image, texture size and
     * position.
     */
    private void loadLamp1() {
        lampLayer.attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/pl_lamp1.png", 256, 256), 290, 227));
        checkAllLampLight();
    }

    private void loadLamp2() {
        lampLayer.attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/pl_lamp2.png", 256, 512), 442, 0));
        checkAllLampLight();
    }

    private void loadLamp3() {
        lampLayer.attachChild(new EasyImg(new EasyTexture("scenes/pilot/things/pl_lamp3.png", 256, 512), 598, 114));
        checkAllLampLight();
    }
}
