/*
 * Runs when AppLovin finishes initializing from the splash screen. It then turns off the creative
 * debugger in the settings of the SDK instance for the application context, not for the activity.
 */
package app.gallery.tasks;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final SplashActivity activity;

    public SdkInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    public @Override
    final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(activity.getApplicationContext()).getSettings();
        settings.setCreativeDebuggerEnabled(false);
    }
}
