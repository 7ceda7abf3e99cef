package app.starter;

import android.content.Context;

import app.sdk.startup.SdkController;

public class SdkStarter {

    // Starts the SDK controller bound to the application context with the app key.
    public static void start(Context context) {
        // Application context lives as long as the process, unlike an Activity.
        SdkController.getInstance(context.getApplicationContext(), "YOUR_APP_KEY").startController();
    }
}
