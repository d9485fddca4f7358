/*
 * Opens the AppLovin creative debugger when the attached view is clicked, using the SDK instance
 * obtained through the settings activity.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.applovin.sdk.AppLovinSdk;

public final class CreativeDebuggerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CreativeDebuggerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public @Override
    void onClick(View v) {
        AppLovinSdk.getInstance(activity).showCreativeDebugger();
    }
}
