/*
 * Left box scene with a key_3 lock, then a second touch, then a book to read. The events
 * |economy|-lb_open and |economy|-lb_down in getDB() pick the background and touch areas on each
 * load. At the last stage a BookPanel is built, attached and opened by a touch. While it shows,
 * onSceneTouchEvent sends every touch to the panel alone, and onUnloadLevel frees it so the next
 * load builds a new one.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

public class EconomyLeftBox extends AbstractGameLocation {
    /**
     * Null until loadDown runs and null again after unload; the null checks in onUnloadLevel and
     * onSceneTouchEvent rely on this.
     */
    private BookPanel bookPanel;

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

    //BOOK
    private void loadDown() {
        getBackgroundLayer().setBackground("scenes/economy/left_box_down.jpg");

        // The callback reads the bookPanel field only when touched, and by then the panel below
        // has been assigned.
        createTouch(200, 100, 400, 240, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                bookPanel.show();
                return false;
            }
        });

        bookPanel = new BookPanel(){
            @Override
            protected void onButtonExitPress() {
                // Hides the panel before the parent's exit handling, so onSceneTouchEvent stops
                // sending touches to it.
                bookPanel.hide();
                super.onButtonExitPress();
            }
        };
        bookPanel.load();
        attachChild(bookPanel);
    }

    private void loadOpen() {
        if(!getDB().isEvent("|economy|-lb_down")) {
            getBackgroundLayer().setBackground("scenes/economy/left_box_open.jpg");

            createTouch(100, 0, 600, 480, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-lb_down");
                    loadDown();
                    return true;
                }
            });
        } else {
            loadDown();
        }
    }

    @Override
    protected void onLoadLevel() {
        if(!getDB().isEvent("|economy|-lb_open")) {
            getBackgroundLayer().setBackground("scenes/economy/left_box.jpg");

            createTouchHandItem(100, 0, 600, 480, "key_3", false, new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    getDB().setEvent("|economy|-lb_open");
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
        if (bookPanel != null) {
            bookPanel.unload();
            bookPanel = null;
        }
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if(bookPanel != null && bookPanel.isShow()) {
            // While the book is shown, the panel alone gets the touch and the scene's touch areas
            // underneath are not reached.
            return bookPanel.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
