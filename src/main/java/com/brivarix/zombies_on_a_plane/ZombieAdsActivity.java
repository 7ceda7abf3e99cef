package com.brivarix.zombies_on_a_plane;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The activity's ad places. The ad network itself is an outside service that is not part of this project: here the
 * block (banner) ad is a plain view at the bottom of the layout, beside the engine's view, and the interstitial is a
 * plain dialog that the player closes. The game calls them from its update thread; they change on the UI thread.
 */
public abstract class ZombieAdsActivity extends SimpleBaseGameActivity {

    /**
     * ZombieActivity declares a field of the same name that hides this one. Both point to the same
     * activity.
     */
    public static ZombieAdsActivity mainActivity;

    protected TextView blockAdView;
    protected Dialog interstitialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so code in the engine's creation callbacks can already reach
        // it.
        mainActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView() {
        // The engine's view and the banner share one FrameLayout, so the banner lies over the
        // bottom of the game view.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(mRenderSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        blockAdView = new TextView(this);
        blockAdView.setText("Advertisement");
        blockAdView.setBackgroundColor(Color.WHITE);
        blockAdView.setTextColor(Color.BLACK);
        // The banner starts hidden and only appears through showBlockAds.
        blockAdView.setVisibility(View.GONE);
        layout.addView(blockAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        setContentView(layout);
    }

    public void showBlockAds() {
        // Views may only change on the UI thread, and the game calls these methods from its update
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                blockAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideBlockAds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                blockAdView.setVisibility(View.GONE);
            }
        });
    }

    public void displayInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new dialog and the field keeps only the latest one. AdsTest
                // relies on getting a new instance each time.
                interstitialDialog = new AlertDialog.Builder(ZombieAdsActivity.this)
                        .setMessage("Advertisement")
                        .setPositiveButton("Close", null)
                        .show();
            }
        });
    }
}
