/*
 * A sliding-figure puzzle with five figures on a shelf. Figure 1 stays hidden and touch is off
 * until the "figure" item is placed, which records "|pilot|-set_figure". After that, tapping one
 * figure selects it and tapping another swaps their slots. When every figure sits in the slot
 * equal to its list index, "|pilot|-figure_complete" is recorded, touch is cleared, and the open
 * shelf with a key and headphones pickups is shown, with the figures lined up in order.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PilotFigure extends AbstractGameLocation {
    /**
     * A button sprite that keeps its current slot in pos.
     */
    private class Figure extends MainButtonSprite {
        public int pos;

        public Figure(float pX, float pY, ITextureRegion pTextureRegion) {
            super(pX, pY, pTextureRegion);
        }

        /**
         * x comes from positionX[pos], and y is positionY minus the sprite height, so all bottom
         * edges line up at 243; pos must be 0..4.
         */
        public void moveFigure(int pos) {
            setPosition(positionX[pos], positionY - getHeight());
            this.pos = pos;
        }
    }


    private static final float positionY = 243;
    private static final float[] positionX = {184, 294, 385, 490, 593};
    /**
     * The figure chosen by the first tap, or null when none is selected.
     */
    private Figure activeFigure;
    private List<Figure> listFigures;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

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

    private void loadOpen() {
        EasyTexture openTexture = new EasyTexture("scenes/pilot/things/figure_open.png", 1024, 128);
        attachChild(new EasyImg(openTexture, 110, 255));

        EasyTexture keyTexture = new EasyTexture("scenes/pilot/things/figure_key.png", 256, 64);
        createThing(new EasyImg(keyTexture, 514, 262), "|pilot|-get_key_5", "key_5");

        EasyTexture headphonesTexture = new EasyTexture("scenes/pilot/things/figure_headphones.png", 512, 128);
        createThing(new EasyImg(headphonesTexture, 179, 267), "|pilot|-get_headphones", "headphones");

        // Puts each figure in its own slot, so the solved row also shows when the level loads
        // after completion.
        listFigures.get(0).moveFigure(0);
        listFigures.get(1).moveFigure(1);
        listFigures.get(2).moveFigure(2);
        listFigures.get(3).moveFigure(3);
        listFigures.get(4).moveFigure(4);
    }

    private void onEnterRightPos() {
        getDB().setEvent("|pilot|-figure_complete");

        // clearTouchAreas drops every registered touch area, so the figures stop responding.
        clearTouchAreas();
        loadOpen();
    }

    /**
     * Solved when each figure's slot equals its list index; it scans all figures without stopping
     * early.
     */
    private boolean checkFigures() {
        boolean isRightPos = true;
        for (int i = 0; i < listFigures.size(); i++) {
            if (listFigures.get(i).pos != i) {
                isRightPos = false;
            }
        }
        return isRightPos;
    }

    private void loadGame() {
        // Reveals figure 1, which stays hidden until the figure item has been placed.
        listFigures.get(1).setVisible(true);
        if (!getDB().isEvent("|pilot|-figure_complete")) {
            for (int i = 0; i < listFigures.size(); i++) {
                registerTouchArea(listFigures.get(i));
            }
        } else {
            loadOpen();
        }
    }

    private void loadFigure() {
        listFigures = new ArrayList<Figure>();
        List<EasyTexture> listTextures = new ArrayList<EasyTexture>();
        listTextures.add(new EasyTexture("scenes/pilot/things/figure1.png", 128, 256));
        listTextures.add(new EasyTexture("scenes/pilot/things/figure2.png", 128, 256));
        listTextures.add(new EasyTexture("scenes/pilot/things/figure3.png", 128, 256));
        listTextures.add(new EasyTexture("scenes/pilot/things/figure4.png", 128, 256));
        listTextures.add(new EasyTexture("scenes/pilot/things/figure5.png", 128, 256));

        for (int i = 0; i < 5; i++) {
            listTextures.get(i).load();
            Figure sp = new Figure(0, 0, listTextures.get(i).getTextureRegion()) {
                @Override
                protected void onActionDown() {
                    if (activeFigure != null) {
                        activeFigure.setAlpha(1);
                        int tempPos = activeFigure.pos;
                        activeFigure.moveFigure(pos);
                        this.moveFigure(tempPos);
                        activeFigure = null;

                        if (checkFigures()) {
                            onEnterRightPos();
                        }
                    } else {
                        activeFigure = this;
                        activeFigure.setAlpha(0.6f);
                    }
                    super.onActionDown();
                }
            };
            attachChild(sp);
            listFigures.add(sp);
        }

        // In the starting layout only figure 1 is in its own slot.
        listFigures.get(0).moveFigure(4);
        listFigures.get(1).moveFigure(1);
        listFigures.get(2).moveFigure(0);
        listFigures.get(3).moveFigure(2);
        listFigures.get(4).moveFigure(3);

        listFigures.get(1).setVisible(false);
    }

    @Override
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/pilot/figure.jpg");
        loadFigure();

        // Placing the figure item records the event and starts the puzzle; later loads skip
        // straight to loadGame.
        if (!getDB().isEvent("|pilot|-set_figure")) {

            createTouchHandItem(0, 0, 500, 480, "figure", true, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|pilot|-set_figure");
                    loadGame();
                    return true;
                }
            });
        } else {
            loadGame();
        }
    }

    @Override
    protected void onUnloadLevel() {

    }
}
