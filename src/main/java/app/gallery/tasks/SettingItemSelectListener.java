package app.gallery.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.app.gallery.wallpaper.Activity.SettingActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

// SettingItemSelectListener
public final class SettingItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final int openMultipleAds;
    public final SettingActivity activity;

    public SettingItemSelectListener(SettingActivity activity, int i) {
        this.openMultipleAds = i;
        this.activity = activity;
    }

    private final void onImageSizeIdle(AdapterView adapterView) {
    }

    private final void onMessageSizeIdle(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i10, long j9) {
        // Mode 0 handles the image-size spinner, and any other value handles the message-size
        // spinner.
        switch (this.openMultipleAds) {
            case 0:
                String selected = adapterView.getItemAtPosition(i10).toString();
                this.activity.imageSizeLabel = selected;
                // The value is applied immediately, persisted under "image_size", then applied
                // again through the global config.
                AdManager.setAdSizeConfig("IMG", selected);
                SharedPreferences.Editor edit = this.activity.prefs.edit();
                edit.putString("image_size", this.activity.imageSizeLabel);
                edit.apply();
                AppConfig.interstitialAdUnitId = this.activity.imageSizeLabel;
                AdManager.setAdSizeConfig("IMG", AppConfig.interstitialAdUnitId);
                // This flag marks that the image size changed.
                AppConfig.visible = true;
                return;
            default:
                String selected2 = adapterView.getItemAtPosition(i10).toString();
                this.activity.messageSizeLabel = selected2;
                AdManager.setAdSizeConfig("MSG", selected2);
                SharedPreferences.Editor edit2 = this.activity.prefs.edit();
                edit2.putString("mesg_size", this.activity.messageSizeLabel);
                edit2.apply();
                AppConfig.rewardedAdUnitId = this.activity.messageSizeLabel;
                AdManager.setAdSizeConfig("MSG", AppConfig.rewardedAdUnitId);
                // This flag marks that the message size changed.
                AppConfig.lastResult = true;
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
