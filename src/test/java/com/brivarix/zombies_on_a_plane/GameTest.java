package com.brivarix.zombies_on_a_plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.ToolbarButtonItemHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.ToolbarLogicHUD;

import org.andengine.engine.camera.Camera;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the game as Android does and plays it as a player would: touches on the screen, keys, and time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<ZombieActivity> controller;
    protected ZombieActivity activity;

    @Before
    public void startGame() {
        // setup runs the activity through create, start, resume and visible, as a launch does.
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
    }

    protected void idle(double seconds) {
        // Only the main looper's clock moves, rounded to whole milliseconds: 0.05 s becomes 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** Touches the screen where the camera shows the scene point (x, y). */
    protected void touch(int action, float x, float y) {
        View view = activity.findViewById(android.R.id.content);
        Camera camera = ZombieActivity.mCamera;
        // Scene units are scaled to view pixels. If the view were twice the camera's width, scene
        // x 100 would become 200 px.
        float sx = (x - camera.getXMin()) / camera.getWidth() * view.getWidth();
        float sy = (y - camera.getYMin()) / camera.getHeight() * view.getHeight();
        int[] location = new int[2];
        // dispatchTouchEvent takes window coordinates, so the content view's offset in the window
        // is added.
        view.getLocationInWindow(location);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, sx + location[0], sy + location[1], 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * 50 ms between down and up, then 100 ms for the game to react.
     */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.1);
    }

    protected void pressBack() {
        // A full press needs both the down and the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0.1);
    }

    /** A field of the game's own objects, private or not, as the player would see its effect. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        // getDeclaredField sees only one class's own fields, so the search walks up the
        // superclasses. The first match wins, so a subclass field hides a same-named one above it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /** One of the main menu's screens, by its field name in MainMenuScene. */
    protected LoadMonitoringScene menuScreen(String name) {
        return field(ZombieActivity.mainState.mMainMenuScene, name);
    }

    /** From the start to a touchable main menu: the logo, the menu intro, the banner, closed with its X. */
    protected void openMenu() {
        // 14 s covers the logo and the menu intro. The tap then closes the banner with its X.
        idle(14);
        tap(695, 89);
        idle(1.5);
    }

    /** Opens the levels before the menu first reads them, as finishing them would have. */
    protected void unlockLevels(int count) {
        // Writes lvl_open_1 to lvl_open_count. Level 0 needs none.
        for (int i = 1; i <= count; i++) {
            ZombieActivity.database.setEvent("lvl_open_" + i);
        }
    }

    /** From the start to the first location of a level: menu, Play, its card brought to the centre and tapped. */
    protected void startLevel(int index) {
        openMenu();
        tap(400, 252);
        for (int i = 0; i < index; i++) {
            // Each tap on the right edge brings the next card to the centre, with 2 s for it to
            // slide.
            tap(750, 240);
            idle(2);
        }
        tap(400, 240);
        idle(5);
    }

    protected boolean event(String key) {
        return ZombieActivity.database.isEvent(key);
    }

    protected AbstractGameLocation location() {
        return ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation();
    }

    protected ToolbarButtonItemHUD toolbar() {
        return ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD();
    }

    /** A tap that changes the location, and the time the change takes. */
    protected void go(float x, float y) {
        tap(x, y);
        idle(0.7);
    }

    protected void back() {
        // The back button is in the bottom-right corner.
        go(761, 441);
    }

    protected void left() {
        go(39, 240);
    }

    protected void right() {
        go(761, 240);
    }

    /** Takes the item shown at (x, y) and closes the item panel that shows it. */
    protected void pick(float x, float y) {
        tap(x, y);
        idle(0.3);
        tap(400, 240);
        idle(0.2);
    }

    protected int slot(String item) {
        // Returns the first slot with any part of that type, and fails if there is none.
        java.util.List<ToolbarLogicHUD.ToolbarItem> items = toolbar().getToolbarItemList();
        for (int i = 0; i < items.size(); i++) {
            for (com.brivarix.zombies_on_a_plane.util.ItemHelper.Item part : items.get(i).item) {
                if (part.type.equals(item)) {
                    return i;
                }
            }
        }
        throw new AssertionError("no " + item + " in the toolbar");
    }

    protected float[] slotCentre(int slot) {
        // Seven slots per row, each 554/7, about 79.1, wide, from x 163. Rows are 43 apart from y
        // 429. Example: slot 8 is about (242.1, 472).
        return new float[] {118 + 45 + (slot % 7) * 554f / 7, 379 + 50 + (slot / 7) * 43};
    }

    /** Opens the toolbar with the hand slot, takes the item in hand and closes the toolbar again. */
    protected void select(String item) {
        // The hand slot opens and closes the toolbar, so it is tapped again at the end.
        tap(54, 426);
        idle(0.5);
        float[] centre = slotCentre(slot(item));
        tap(centre[0], centre[1]);
        idle(0.6);
        tap(54, 426);
        idle(0.5);
    }

    /** After a level is finished: the level select is back, centred on the card of the next level, now open. */
    protected void assertLevelSelectOn(int index) {
        org.junit.Assert.assertTrue(event("lvl_open_" + index));
        org.junit.Assert.assertTrue(menuScreen("levelSelectScene").isShow());
        com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.LevelSelectScene select = field(
                ZombieActivity.mainState.mMainMenuScene, "levelSelectScene");
        java.util.List<org.andengine.entity.sprite.Sprite> cards = field(select.getLevelMovementScene(), "listSpriteLevel");
        // The index is clamped, so finishing the last level checks the last card.
        org.andengine.entity.sprite.Sprite card = cards.get(Math.min(index, cards.size() - 1));
        // The card's centre must be within 1 of x 400, the centre.
        org.junit.Assert.assertEquals(400, card.getX() + card.getWidth() / 2, 1);
        org.junit.Assert.assertFalse((Boolean) field(card, "isClose"));
    }

    /** Drags one toolbar item onto another and lets go there, then closes the panel of what they made, if anything. */
    protected void combine(String dragged, String target) {
        tap(54, 426);
        idle(0.5);
        float[] from = slotCentre(slot(dragged));
        float[] to = slotCentre(slot(target));
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        idle(0.05);
        for (int step = 1; step <= 5; step++) {
            // Five moves along the straight line make a drag, not a tap.
            touch(MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 5, from[1] + (to[1] - from[1]) * step / 5);
            idle(0.05);
        }
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        idle(0.6);
        // A panel only opens when the two items make something.
        if (ZombieActivity.mainState.mGameScene.getGameHud().getPanelThingsGameHUD().isShow()) {
            tap(400, 240);
        }
        tap(54, 426);
        idle(0.5);
    }

    /** Enters digits on the safe keypad of the baggage and pilot levels. */
    protected void safeKeypad(String code) {
        // Indexed by digit: 0 sits below the 2, and 1 to 9 form a three-by-three grid.
        float[][] keys = {{341, 357}, {275, 186}, {341, 186}, {407, 186}, {275, 243}, {341, 243}, {407, 243},
                {275, 300}, {341, 300}, {407, 300}};
        for (char digit : code.toCharArray()) {
            // A character that is not a digit gives an index outside the table and throws.
            float[] key = keys[digit - '0'];
            tap(key[0], key[1]);
        }
        idle(0.5);
    }

    /** Turns the four code wheels of a CodePanel (economy and business) the given number of times each. */
    protected void wheels(int... turns) {
        // The wheels are tapped at y 200. At most four counts can be given.
        float[] wheelX = {180, 327, 470, 610};
        for (int wheel = 0; wheel < turns.length; wheel++) {
            for (int i = 0; i < turns[wheel]; i++) {
                tap(wheelX[wheel], 200);
            }
        }
        idle(0.5);
    }
}
