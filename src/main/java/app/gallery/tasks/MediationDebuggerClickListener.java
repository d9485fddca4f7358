/*
 * Opens AppLovin's mediation debugger when the attached view is clicked, using the SDK instance
 * obtained through the settings activity that owns it.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.applovin.sdk.AppLovinSdk;

public final class MediationDebuggerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public MediationDebuggerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public @Override
    final void onClick(View v) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }
}
