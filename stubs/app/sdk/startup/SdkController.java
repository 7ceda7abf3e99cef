// Stand-in for the outside startup SDK's SdkController (no registry serves it): one controller per application,
// with the app key it was asked for, started at most once. It talks to no server.
package app.sdk.startup;

import android.content.Context;

public class SdkController {

    private static SdkController sInstance;

    private final Context mContext;
    private final String mAppKey;
    private boolean mStarted;

    private SdkController(Context pContext, String pAppKey) {
        mContext = pContext;
        mAppKey = pAppKey;
    }

    public static synchronized SdkController getInstance(Context pContext, String pAppKey) {
        if (sInstance == null || sInstance.mContext != pContext) {
            sInstance = new SdkController(pContext, pAppKey);
        }
        return sInstance;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public synchronized void startController() {
        mStarted = true;
    }
}
