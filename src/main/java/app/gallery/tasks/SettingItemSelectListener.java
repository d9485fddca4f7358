/*
 * Reacts to a selection in one of the settings spinners: mode 0 handles image size, any other mode
 * message size. The chosen item's text becomes the activity's label and is saved under its
 * preference key. It is then copied into AppConfig and passed to AdManager.applySizeSetting, and a
 * changed flag in AppConfig is set.
 */
package app.gallery.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.app.gallery.wallpaper.Activity.SettingActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

public final class SettingItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final SettingActivity activity;

    public SettingItemSelectListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onImageSizeIdle(AdapterView adapterView) {
    }

    private final void onMessageSizeIdle(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                // The stored value is the spinner item's toString, not its position or id.
                String imageSize = adapterView.getItemAtPosition(position).toString();
                this.activity.imageSizeLabel = imageSize;
                AdManager.applySizeSetting("IMG", imageSize);
                SharedPreferences.Editor imageEditor = this.activity.prefs.edit();
                imageEditor.putString("image_size", this.activity.imageSizeLabel);
                // apply writes the preference in the background without waiting for the result.
                imageEditor.apply();
                AppConfig.imageSize = this.activity.imageSizeLabel;
                AdManager.applySizeSetting("IMG", AppConfig.imageSize);
                // The flag stays set until other code clears it.
                AppConfig.imageSizeChanged = true;
                return;
            default:
                String messageSize = adapterView.getItemAtPosition(position).toString();
                this.activity.messageSizeLabel = messageSize;
                AdManager.applySizeSetting("MSG", messageSize);
                SharedPreferences.Editor messageEditor = this.activity.prefs.edit();
                messageEditor.putString("mesg_size", this.activity.messageSizeLabel);
                messageEditor.apply();
                AppConfig.messageSize = this.activity.messageSizeLabel;
                AdManager.applySizeSetting("MSG", AppConfig.messageSize);
                AppConfig.messageSizeChanged = true;
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
