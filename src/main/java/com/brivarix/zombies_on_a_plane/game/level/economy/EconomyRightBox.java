/*
 * Combination lock of six sliding buttons; entering the right code sets |economy|-rb_open and
 * moves to economy_right_box_open. Each button's position is an index in buttonsState that picks a
 * y value from anchorPoints, and each release steps it by one, wrapping after the last. All
 * buttons share a single MoveYModifier. While it moves, isAnimate blocks new presses, and when it
 * finishes it compares buttonsState with rightState. loadCode rebuilds the buttons and resets
 * every state to 0 on each load, so every visit starts from the top.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

public class EconomyRightBox extends AbstractGameLocation {
    /**
     * Seconds for a one-step move; the wrap back to the top uses 0.3 seconds instead.
     */
    private static final float ANIMATION_TIME = 0.2f;
    private MainButtonSprite spButton01;
    private MainButtonSprite spButton02;
    private MainButtonSprite spButton03;
    private MainButtonSprite spButton04;
    private MainButtonSprite spButton05;
    private MainButtonSprite spButton06;

    /**
     * Y position for each state index 0 to 5; buttonsState values index this array and must stay
     * below its length of 6.
     */
    private final float[] anchorPoints = {74, 95, 117, 143, 169, 196};

    /**
     * Target index for each button in order; for example, button 1 needs 4 presses to reach
     * anchorPoints[4] = 169, and button 2 stays at 0.
     */
    private final int[] rightState = {4, 0, 2, 3, 4, 2};
    /**
     * Current index per button; loadCode sets it to 0 to match the sprites being placed at
     * anchorPoints[0].
     */
    private int[] buttonsState = {0, 0, 0, 0, 0, 0};

    /**
     * One modifier shared by all six buttons and given new values by reset on every press.
     */
    private MoveYModifier moveModifier;
    private boolean isAnimate;

    protected void onButtonExitPress() {}

    protected void onEnterRightKey() {
        getDB().setEvent("|economy|-rb_open");
        locationManager.onChangeLocation("economy_right_box_open");
    }

    /**
     * Example: state 4 steps to 5 and slides to 196; the next press sees 5 > 4, resets to 0 and
     * slides back to 74 over 0.3 s. Presses during a move are ignored, so the state never runs
     * ahead of the shown position.
     */
    private void onButtonPress(final IEntity button, final int index) {
        if(!isAnimate) {
            if(buttonsState[index] > 4) {
                buttonsState[index] = 0;
                moveModifier.reset(0.3f, button.getY(), anchorPoints[buttonsState[index]]);
            } else {
                buttonsState[index]++;
                moveModifier.reset(ANIMATION_TIME, button.getY(), anchorPoints[buttonsState[index]]);
            }
            button.registerEntityModifier(moveModifier);
        }
    }

    /**
     * Runs after every finished move, so the lock opens as soon as the last needed press lands,
     * with no separate confirm step.
     */
    private void onCheckRightCode() {
        boolean rightCode = true;
        for (int i = 0; i < buttonsState.length; i++) {
            if(buttonsState[i] != rightState[i]) {
                rightCode = false;
                break;
            }
        }

        if(rightCode) {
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

    //REVOLVER
    //ENTER CODE AND OPEN
    private void loadCode() {
        // One texture is loaded once here, and its region is shared by all six sprites.
        final EasyTexture buttonTexture = new EasyTexture("scenes/economy/things/rb_button.png", 64, 64);
        buttonTexture.load();

        spButton01 = new MainButtonSprite(313, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                // Passing this lets onButtonPress move the released sprite, and the index ties
                // that sprite to its slot in buttonsState and rightState.
                EconomyRightBox.this.onButtonPress(this, 0);
                super.onActionUp();
            }
        };
        spButton02 = new MainButtonSprite(349, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                EconomyRightBox.this.onButtonPress(this, 1);
                super.onActionUp();
            }
        };
        spButton03 = new MainButtonSprite(383, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                EconomyRightBox.this.onButtonPress(this, 2);
                super.onActionUp();
            }
        };
        spButton04 = new MainButtonSprite(418, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                EconomyRightBox.this.onButtonPress(this, 3);
                super.onActionUp();
            }
        };
        spButton05 = new MainButtonSprite(452, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                EconomyRightBox.this.onButtonPress(this, 4);
                super.onActionUp();
            }
        };
        spButton06 = new MainButtonSprite(487, anchorPoints[0],buttonTexture.getTextureRegion()){
            @Override
            protected void onActionUp() {
                EconomyRightBox.this.onButtonPress(this, 5);
                super.onActionUp();
            }
        };

        attachChild(spButton01);
        attachChild(spButton02);
        attachChild(spButton03);
        attachChild(spButton04);
        attachChild(spButton05);
        attachChild(spButton06);

        registerTouchArea(spButton01);
        registerTouchArea(spButton02);
        registerTouchArea(spButton03);
        registerTouchArea(spButton04);
        registerTouchArea(spButton05);
        registerTouchArea(spButton06);

        for (int i = 0; i < buttonsState.length; i++) {
            buttonsState[i] = 0;
        }

        // The 0 to 0 range is replaced through reset in onButtonPress before each use.
        moveModifier = new MoveYModifier(ANIMATION_TIME, 0, 0) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The code is checked before isAnimate is cleared, so no press can start while the
                // comparison runs and the scene may change.
                onCheckRightCode();
                isAnimate = false;
                super.onModifierFinished(pItem);
            }
        };
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/economy/right_box.jpg");

        loadCode();
    }

    @Override
    protected void onUnloadLevel() {

    }
}
