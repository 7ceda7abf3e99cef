/*
 * Checks the ad places by reading the activity's private blockAdView and interstitialDialog
 * through reflection. The banner is hidden in the menu, shown during a level and hidden again
 * after leaving. Interstitials come every 45 seconds of level play and never in the menu. The SDK
 * controller is already started with its own key.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.sdk.startup.SdkController;

import org.junit.Test;

public class AdsTest extends GameTest {

    private int bannerVisibility() {
        return ((View) field(activity, "blockAdView")).getVisibility();
    }

    private Dialog interstitial() {
        return field(activity, "interstitialDialog");
    }

    @Test
    public void theBannerShowsOnlyWhileALevelIsPlayed() {
        openMenu();
        assertEquals(View.GONE, bannerVisibility());
        tap(400, 252);
        tap(400, 240);
        idle(5);
        assertEquals(View.VISIBLE, bannerVisibility());
        tap(400, 24);
        idle(0.6);
        tap(400, 135);
        idle(1);
        assertEquals(View.GONE, bannerVisibility());
    }

    @Test
    public void anInterstitialShowsEvery45SecondsOfPlayAndNotInTheMenu() {
        openMenu();
        idle(60);
        assertNull(interstitial());
        tap(400, 252);
        tap(400, 240);
        idle(44);
        assertNull(interstitial());
        idle(2);
        Dialog first = interstitial();
        assertTrue(first.isShowing());
        first.dismiss();
        idle(45);
        assertNotSame(first, interstitial());
        assertTrue(interstitial().isShowing());
    }

    @Test
    public void theSdkControllerIsStartedOnceWithTheAppKey() {
        // A different key is passed, yet the stored key remains, so getInstance returns the
        // controller created at startup.
        SdkController controller = SdkController.getInstance(activity.getApplicationContext(), "another key");
        assertTrue(controller.isStarted());
        assertEquals("YOUR_APP_KEY", controller.getAppKey());
    }
}
