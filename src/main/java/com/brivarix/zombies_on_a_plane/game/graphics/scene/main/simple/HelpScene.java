/*
 * Shows help as four pages drawn at one position. Left and right touch areas step through the
 * pages, and a close-box sprite hides the scene. Only the current page is visible and updated.
 * onChangePart is the one place that switches pages and it ignores indexes outside 0 to 3, so the
 * arrows stop at the first and last page, and each onShow starts again at page 0.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

public class HelpScene extends VisibleMonitoringScene  {
    /*Help Object*/
    private Sprite[] spHelp = new Sprite[4];
    private IncreaseSprite spCloseBox;

    /**
     * Index of the visible page, 0 to 3; only onChangePart changes it.
     */
    private int helpPartState;
    public HelpScene() {
        super();
        // Touch binding keeps move and up events with the area that received the down event, even
        // if the finger leaves that area.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onShow() {
        // Resets to page 0 before the scene is shown.
        onChangePart(0);
        super.onShow();
    }

    @Override
    protected void onLoad() {

        spHelp[0] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_1_ID));
        spHelp[1] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_2_ID));
        spHelp[2] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_3_ID));
        spHelp[3] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_4_ID));
        for (int i = 0; i < spHelp.length; i++) attachChild(spHelp[i]);
        // All pages start hidden; onShow picks the first.
        hideAllHelpPart();

        EasyTouchShape leftButton = new EasyTouchShape(354, 411, 40, 40) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
                // From page 0 this asks for -1, which onChangePart rejects, so nothing changes.
                onChangePart(helpPartState - 1);
                super.onButtonPress();
            }
        };

        EasyTouchShape rightButton = new EasyTouchShape(411, 411, 40, 40) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
                // From page 3 this asks for 4, which is not below spHelp.length, so the page
                // stays.
                onChangePart(helpPartState + 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(leftButton);
        registerTouchArea(rightButton);

        spCloseBox = new IncreaseSprite(704, 14, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CLOSE_BOX_ID)) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);

                // Hides the whole help scene, not just the current page.
                HelpScene.this.hide();
                super.onButtonPress();
            }
        };
        attachChild(spCloseBox);
        registerTouchArea(spCloseBox);
    }

    @Override
    protected void onUnload() {
        for (int i = 0; i < spHelp.length; i++) {
            // Each page is removed from the scene and disposed, then its slot is cleared, so
            // onLoad must fill the array again before the pages are used.
            spHelp[i].detachSelf();
            spHelp[i].dispose();
            spHelp[i] = null;
        }
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    protected void onChangePart(int index) {
        // Only 0 to spHelp.length - 1 is accepted; any other value leaves helpPartState and
        // visibility unchanged.
        if (index < spHelp.length && index > -1) {
            helpPartState = index;
            hideAllHelpPart();
            showHelpPart(index);
        }
    }

    private void hideAllHelpPart() {
        for (int i = 0; i < spHelp.length; i++) {
            spHelp[i].setVisible(false);
            // Hidden pages also skip updates, not just drawing.
            spHelp[i].setIgnoreUpdate(true);
        }
    }

    private void showHelpPart(int index) {
        spHelp[index].setVisible(true);
        spHelp[index].setIgnoreUpdate(false);
    }

    @Override
    protected void onHide() {
        super.onHide();
    }
}
