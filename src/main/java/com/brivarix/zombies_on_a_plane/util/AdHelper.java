/*
 * A lazily created single instance shows the activity's ad block only while both a show request
 * (showAd/hideAd) and activation (onAd/offAd, setLocation) are on.
 */
package com.brivarix.zombies_on_a_plane.util;

import com.brivarix.zombies_on_a_plane.ZombieAdsActivity;

public class AdHelper {

    private static AdHelper instance;

    private boolean isAdVisible = false;
    private boolean isAdActive;
    private boolean isAdShow;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }

        return instance;
    }

    public void showAd() {
        isAdShow = true;
        update();
    }

    public void hideAd() {
        isAdShow = false;
        update();
    }

    /**
     * isAdVisible tracks what was last sent to the activity, so showBlockAds and hideBlockAds run
     * only on a change, not on every update.
     */
    public void update() {

        if (isAdShow && isAdActive) {
            if (!isAdVisible) {
                ZombieAdsActivity.mainActivity.showBlockAds();
                isAdVisible = true;
            }
        } else {
            if (isAdVisible) {
                isAdVisible = false;
                ZombieAdsActivity.mainActivity.hideBlockAds();
            }
        }

    }

    public void setLocation(String location) {
        onAd();

    }

    public void offAd() {
        isAdActive = false;
        update();
    }

    public void onAd() {
        isAdActive = true;
        update();
    }

}
