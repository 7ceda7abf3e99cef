/*
 * Robolectric tests of the main menu that tap scene coordinates and wait simulated seconds. The
 * logo gives way to the main state, and a banner then covers the menu and must close before Play
 * works. Level select, help, volume, reset, rate and the outside links each get a test. Links are
 * checked through the intent the activity starts next, and the volume test rebuilds the activity
 * to see its setting come back.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.LogoScene;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageDark;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends GameTest {

    private static final float PLAY_X = 400, PLAY_Y = 252;

    /**
     * Returns the data URI of the next activity start that Robolectric recorded for this activity.
     */
    private String nextLink() {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void launchShowsTheLogoThenTheMenuWhoseBannerClosesToLetItBeTouched() {
        assertTrue(activity.getEngine().getScene() instanceof LogoScene);
        // Two seconds of ticks move from the logo to the main state, and twelve more bring up the
        // banner; the other banner tests wait the same 14 s at once.
        idle(2);
        assertSame(ZombieActivity.mainState, activity.getEngine().getScene());
        idle(12);
        assertTrue(menuScreen("bannerScene").isShow());
        // While the banner shows, Play does not reach level select, so the banner takes the touch.
        tap(PLAY_X, PLAY_Y);
        assertFalse(menuScreen("levelSelectScene").isShow());

        tap(695, 89);
        idle(1.5);
        assertFalse(menuScreen("bannerScene").isShow());
        tap(PLAY_X, PLAY_Y);
        assertTrue(menuScreen("levelSelectScene").isShow());
    }

    @Test
    public void theBannerOpensItsMarketLink() {
        idle(14);
        tap(500, 350);
        assertEquals("market://details?id=com.example.other_game", nextLink());
        assertFalse(menuScreen("bannerScene").isShow());
    }

    @Test
    public void withoutAnAppStoreTheMarketLinksLeaveTheMenuRunning() {
        // With activity checks on, Robolectric will not start an intent that no activity resolves;
        // the test then checks that the banner still closes and Play still works after both market
        // links are tapped.
        shadowOf(activity.getApplication()).checkActivities(true);
        idle(14);
        tap(500, 350);
        assertFalse(menuScreen("bannerScene").isShow());
        tap(749, 431);
        tap(PLAY_X, PLAY_Y);
        assertTrue(menuScreen("levelSelectScene").isShow());
    }

    @Test
    public void levelSelectStartsOnlyTheOpenCardAndClosesWithBack() {
        openMenu();
        tap(PLAY_X, PLAY_Y);
        tap(750, 240);
        idle(2);
        // The card on the right stays closed: confirming it leaves the game scene hidden, while
        // the first card below starts BaggageDark.
        tap(400, 240);
        idle(2);
        assertFalse(ZombieActivity.mainState.mGameScene.isShow());

        tap(700, 50);
        assertFalse(menuScreen("levelSelectScene").isShow());
        tap(PLAY_X, PLAY_Y);
        tap(100, 240);
        idle(2);
        tap(400, 240);
        idle(2);
        assertTrue(ZombieActivity.mainState.mGameScene.isShow());
        assertTrue(ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation() instanceof BaggageDark);
    }

    @Test
    public void helpTurnsItsFourPagesAndCloses() {
        openMenu();
        tap(588, 431);
        LoadMonitoringScene help = menuScreen("helpScene");
        assertTrue(help.isShow());
        // helpPartState counts from zero, so three taps on next give 1, 2 and 3, and a fourth tap
        // stays at 3 on the last of four pages.
        for (int page = 1; page < 4; page++) {
            tap(431, 431);
            assertEquals(page, (int) field(help, "helpPartState"));
        }
        tap(431, 431);
        assertEquals(3, (int) field(help, "helpPartState"));
        tap(374, 431);
        assertEquals(2, (int) field(help, "helpPartState"));
        tap(745, 55);
        assertFalse(help.isShow());
    }

    @Test
    public void volumeToggleMutesAndIsRememberedByTheNextStart() {
        openMenu();
        // The mute takes effect on the press alone, before any release, and sets both the music
        // and sound master volumes to 0.
        touch(android.view.MotionEvent.ACTION_DOWN, 669, 431);
        idle(0.1);
        assertFalse(MainSaveData.optionVolume);
        assertEquals(0f, ZombieActivity.mEngine.getMusicManager().getMasterVolume(), 0);
        assertEquals(0f, ZombieActivity.mEngine.getSoundManager().getMasterVolume(), 0);
        touch(android.view.MotionEvent.ACTION_UP, 669, 431);
        tap(669, 431);
        assertTrue(MainSaveData.optionVolume);
        assertEquals(1f, ZombieActivity.mEngine.getMusicManager().getMasterVolume(), 0);
        tap(669, 431);
        // Muted again, then the activity is torn down and built anew, so the setting must come
        // back from saved data.
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(ZombieActivity.class).setup().get();
        idle(2);
        assertFalse(MainSaveData.optionVolume);
        assertEquals(0f, ZombieActivity.mEngine.getMusicManager().getMasterVolume(), 0);
    }

    @Test
    public void resetYesLocksTheLevelsAgainAndNoKeepsThem() {
        openMenu();
        ZombieActivity.database.setEvent("lvl_open_1");
        tap(400, 322);
        assertTrue(menuScreen("resetScene").isShow());
        // The right-hand button is No and keeps lvl_open_1; the left-hand one is Yes and clears
        // it.
        tap(495, 299);
        assertFalse(menuScreen("resetScene").isShow());
        assertTrue(ZombieActivity.database.isEvent("lvl_open_1"));

        tap(400, 322);
        tap(304, 299);
        assertFalse(menuScreen("resetScene").isShow());
        assertFalse(ZombieActivity.database.isEvent("lvl_open_1"));
    }

    @Test
    public void backOpensTheRateDialogWhoseButtonsCancelRateAndExit() {
        openMenu();
        pressBack();
        LoadMonitoringScene rate = menuScreen("rateScene");
        assertTrue(rate.isShow());
        tap(243, 316);
        assertFalse(rate.isShow());

        pressBack();
        // Rating clears MainSaveData.optionShowReset and opens the store page; the middle button
        // finishes the activity.
        tap(554, 316);
        assertFalse(MainSaveData.optionShowReset);
        assertEquals("https://play.google.com/store/apps/details?id=com.brivarix.zombies_on_a_plane", nextLink());

        pressBack();
        tap(398, 316);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookAndMoreOpenTheirLinks() {
        openMenu();
        tap(55, 426);
        assertEquals("https://www.facebook.com/pages/Sample-Studio/100000000000000", nextLink());
        tap(749, 431);
        assertEquals("market://search?q=pub:\"Sample Studio\"", nextLink());
    }
}
