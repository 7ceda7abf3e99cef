/*
 * A lock panel with three buttons that each slide between four heights. Each tap advances the
 * tapped button one step and animates it with a single MoveYModifier that all three buttons share.
 * When a move finishes, the steps of all buttons are compared with a target combination, and a
 * match calls the empty protected hook onEnterRightKey. The back button returns to "economy_room",
 * and the left and right buttons are disabled.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

public class SetPanel extends AbstractGameLocation {
    /**
     * Duration in seconds of a one-step move; the wrap from the last step back to the first uses
     * 0.3 s instead.
     */
    private static final float ANIMATION_TIME = 0.2f;
    /**
     * Y positions of the four steps a button can take; a value in buttonsState indexes this array,
     * so states must stay within 0..3.
     */
    private final float[] anchorPoints = {110, 182, 254, 326};
    /**
     * Target step for each button, compared index by index with buttonsState.
     */
    private final int[] rightState = {1, 2, 0};
    /**
     * Current step of each button; onLoadLevel zeroes it to match buttons that start at
     * anchorPoints[0].
     */
    private int[] buttonsState = {0, 0, 0};

    private EasyImg spBackground;
    private IncreaseSprite exitButton;
    private MainButtonSprite spButton01, spButton02, spButton03;
    private MoveYModifier moveModifier;
    private EasyTexture textureExitButton;

    /**
     * True while the shared modifier runs; its start and finish callbacks set and clear it.
     */
    private boolean isAnimate;

    protected void onButtonExitPress() {

    }

    protected void onEnterRightKey() {

    }

    /**
     * The click sound plays on every tap, but the move is skipped while an animation runs, because
     * all buttons share one modifier. States cycle 0,1,2,3 and then back to 0: a button at state 3
     * (y 326) becomes 0 and slides up to 110 in 0.3 s, and one at state 1 becomes 2 and moves to
     * 254.
     */
    private void onButtonPress(IEntity button, final int index) {
        ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
        if (!isAnimate) {
            if (buttonsState[index] > 2) {
                buttonsState[index] = 0;
                moveModifier.reset(0.3f, button.getY(), anchorPoints[buttonsState[index]]);
            } else {
                buttonsState[index] += 1;
                moveModifier.reset(ANIMATION_TIME, button.getY(), anchorPoints[buttonsState[index]]);
            }
            // reset reuses the same modifier with new start and end values, and registering it on
            // the tapped button makes that button the one that moves.
            button.registerEntityModifier(moveModifier);
        }
    }

    /**
     * Stops at the first mismatch and calls the hook only when all three states equal rightState.
     */
    private void onCheckRightCode() {
        boolean rightCode = true;
        for (int i = 0; i < buttonsState.length; i++) {
            if (buttonsState[i] != rightState[i]) {
                rightCode = false;
                break;
            }
        }

        if (rightCode) {
            onEnterRightKey();
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("economy_room");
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


    @Override
    protected void onLoadLevel() {
        spBackground = new EasyImg(new EasyTexture("scenes/economy/set_panel.png"));
        attachChild(spBackground);

        textureExitButton = new EasyTexture("scenes/baggage/safe_panel/exit.png", 128, 128);
        textureExitButton.load();
        // The exit hook runs before the base press handling.
        exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        registerTouchArea(exitButton);

        EasyTexture buttonTexture = new EasyTexture("scenes/economy/things/set_button.png", 64, 64);
        buttonTexture.load();
        // Each button passes its own index, so a press updates only its slot in buttonsState.
        spButton01 = new MainButtonSprite(313, anchorPoints[0], buttonTexture.getTextureRegion()) {
            @Override
            protected void onActionUp() {
                SetPanel.this.onButtonPress(this, 0);
                super.onActionUp();
            }
        };
        spButton02 = new MainButtonSprite(400, anchorPoints[0], buttonTexture.getTextureRegion()) {
            @Override
            protected void onActionUp() {
                SetPanel.this.onButtonPress(this, 1);
                super.onActionUp();
            }
        };
        spButton03 = new MainButtonSprite(482, anchorPoints[0], buttonTexture.getTextureRegion()) {
            @Override
            protected void onActionUp() {
                SetPanel.this.onButtonPress(this, 2);
                super.onActionUp();
            }
        };

        attachChild(spButton01);
        attachChild(spButton02);
        attachChild(spButton03);

        registerTouchArea(spButton01);
        registerTouchArea(spButton02);
        registerTouchArea(spButton03);

        // Keeps the states in line with the freshly created buttons, which all sit at the first
        // anchor.
        for (int i = 0; i < buttonsState.length; i++) {
            buttonsState[i] = 0;
        }

        // The duration and zero positions are placeholders; every use calls reset with real values
        // first.
        moveModifier = new MoveYModifier(ANIMATION_TIME, 0, 0) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The combination is checked only after a move ends, so it sees final states;
                // isAnimate is cleared afterwards, which keeps taps ignored until the check
                // returns.
                onCheckRightCode();
                isAnimate = false;
                super.onModifierFinished(pItem);
            }
        };
    }

    @Override
    protected void onUnloadLevel() {

    }
}
