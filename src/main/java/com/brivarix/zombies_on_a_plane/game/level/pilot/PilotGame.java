/*
 * Runs a sliding puzzle on a row of seven slots. Three green figures start in slots 0 to 2 and
 * step right, three red ones start in slots 4 to 6 and step left, and the middle slot starts
 * empty. A press on a figure goes through onFrogTouch, which picks a target slot, and then through
 * moveFrog, which places the figure and runs checkWin after every move. Once all green figures sit
 * in slots 4 to 6 and all red ones in slots 0 to 2, the figures are removed,
 * "|pilot|-game_complete" is stored, and the finished scene is shown; onLoadLevel reads that same
 * event on later visits.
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

public class PilotGame extends AbstractGameLocation {


    /**
     * Green figures in creation order; the list is only created in loadGame, so it stays null when
     * the solved scene loads directly.
     */
    private List<Figure> spFrogGreen;

    /**
     * Red figures; the figure at index i starts, and after a reset returns, at slot i + 4.
     */
    private List<Figure> spFrogRed;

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
     * A pressable sprite that also remembers which of the seven slots it occupies.
     */
    private class Figure extends MainButtonSprite {

        /**
         * Slot index from 0 to 6 into frogPosition; the win and occupancy checks read this value,
         * not the sprite's x.
         */
        public int nowPos;

        public Figure(float pX, float pY, ITextureRegion pTextureRegion) {
            super(pX, pY, pTextureRegion);
        }

    }


    // X coordinates of the seven frog slots; every frog sits at y 163
    private static final float frogPosition[] = new float[] {153, 228, 307, 385, 464, 542 ,619};

    /**
     * Puts each figure back on its start slot through moveFrog, so every step of the reset also
     * runs the win check.
     */
    private void onResetTouch() {
        for (int i = 0; i < spFrogGreen.size(); i++) {
            moveFrog(spFrogGreen.get(i),i);
        }

        for (int i = 0; i < spFrogRed.size(); i++) {
            moveFrog(spFrogRed.get(i), i + 4);
        }

    }

    private void onGameWin() {
        // Touch areas are cleared first, so no figure can be pressed while the puzzle is being
        // taken down.
        clearTouchAreas();

        for (int i = 0; i < spFrogGreen.size(); i++) {
            spFrogGreen.get(i).detachSelf();
        }
        for (int i = 0; i < spFrogRed.size(); i++) {
            spFrogRed.get(i).detachSelf();
        }


        getDB().setEvent("|pilot|-game_complete");
        loadOpen();
    }

    /**
     * True when the figure's slot is one of the listed slots; an empty array gives false.
     */
    private boolean isFrogPos(Figure frog, int[] pos) {
        boolean isPosRight = false;
        for (int i = 0; i < pos.length; i++) {
            if (frog.nowPos == pos[i]) {
                isPosRight = true;
                break;

            }
        }

        return isPosRight;
    }

    /**
     * Both loops must pass; for example, greens at 4, 5 and 6 with one red still at 3 yields
     * false.
     */
    private boolean checkWin() {
        boolean isWin = true;
        for (int i = 0; i < spFrogGreen.size(); i++) {
            if (!isFrogPos(spFrogGreen.get(i), new int[] {4, 5, 6})) {
                isWin = false;
                break;
            } 
        }
        
        for (int i = 0; i < spFrogRed.size(); i++) {
            if (!isFrogPos(spFrogRed.get(i), new int[] {0, 1, 2})) {
                isWin = false;
                break;
            } 
        }
        
        
        
        return isWin;
    }

    private void moveFrog(Figure frog, int newPos) {
        // Slots outside 0 to 6 are ignored silently, with no move and no win check.
        if (newPos > -1 && newPos < 7) {
            frog.nowPos = newPos;
            frog.setX(frogPosition[newPos]);

            if (checkWin()) {
                onGameWin();
            }

        }
    }

    /**
     * A slot counts as free when no figure of either colour has that index, so -1 and 7 always
     * count as free here and moveFrog then rejects them.
     */
    private boolean checkPosition(int pos) {
        boolean isPosEmpty = true;
        for (int i = 0; i < spFrogGreen.size(); i++) {
            if (spFrogGreen.get(i).nowPos == pos) {
                isPosEmpty = false;
            }
        }

        for (int i = 0; i < spFrogRed.size(); i++) {
            if (spFrogRed.get(i).nowPos == pos) {
                isPosEmpty = false;
            }
        }


        return isPosEmpty;
    }

    private void onFrogTouch(Figure frog, int delta) {
        // Example: a green figure at 2 with slot 3 free moves to 3. If 3 is taken it tries 4,
        // jumping one figure of either colour, and stays put if 4 is taken too. A red figure at 0
        // asks for -1, which counts as free and is dropped by moveFrog, so no jump is tried.
        int needPos = frog.nowPos + delta;

        if (checkPosition(needPos)) {
            moveFrog(frog, needPos);
        } else {
            needPos = needPos + delta;
            if (checkPosition(needPos)) {
                moveFrog(frog, needPos);
            }
        }
    }

    private void loadGame() {
        spFrogGreen = new ArrayList<>();
        spFrogRed = new ArrayList<>();

        final EasyTexture etGreen = new EasyTexture("scenes/pilot/things/game_frog_green.png", 128, 64);
        etGreen.load();

        final EasyTexture etRed = new EasyTexture("scenes/pilot/things/game_frog_red.png", 128, 64);
        etRed.load();

        // Green figures get delta +1 and red ones -1, so each colour only ever moves toward the
        // other side.
        for (int i = 0; i < 3; i++) {
            Figure sp = new Figure(frogPosition[i], 163, etGreen.getTextureRegion()) {
                @Override
                protected void onButtonPress() {
                    onFrogTouch(this, 1);

                    super.onButtonPress();
                }
            };
            spFrogGreen.add(sp);
            sp.nowPos = i;
            attachChild(sp);
            registerTouchArea(sp);
        }

        for (int i = 0; i < 3; i++) {
            Figure sp = new Figure(frogPosition[i + 4], 163, etRed.getTextureRegion()) {
                @Override
                protected void onButtonPress() {
                    onFrogTouch(this, -1);

                    super.onButtonPress();
                }
            };
            spFrogRed.add(sp);
            sp.nowPos = i + 4;
            attachChild(sp);
            registerTouchArea(sp);
        }

        // Reset area at 348, 315, 150 by 40, which restores the start layout.
        createTouch(348, 315, 150, 40, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                onResetTouch();
                return false;
            }
        });
    }

    /**
     * Switches to the finished background and offers the paper and screwdriver as things; it is
     * used both right after a win and on every later load.
     */
    private void loadOpen() {
        getBackgroundLayer().setBackground("scenes/pilot/game_finish.jpg");

        EasyImg imgPaper = new EasyImg(new EasyTexture("scenes/pilot/things/game_paper.png", 256, 128), 223, 201);
        createThing(imgPaper, "|pilot|-get_paper_1", "paper_1");

        EasyImg imgScrewdriver = new EasyImg(new EasyTexture("scenes/pilot/things/game_screwdriver.png", 256, 128), 464, 202);
        createThing(imgScrewdriver, "|pilot|-get_screwdriver_2", "screwdriver_2");
    }

    @Override
    protected void onLoadLevel() {
        if (!getDB().isEvent("|pilot|-game_complete")) {
            getBackgroundLayer().setBackground("scenes/pilot/game.jpg");
            loadGame();
        } else {
            loadOpen();
        }




    }

    @Override
    protected void onUnloadLevel() {

    }
}
