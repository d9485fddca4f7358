/*
 * Click handler for the settings screen's privacy entry. It opens the UMP privacy options form
 * only when the activity's consent information reports it as required, passing a kind-0
 * ConsentDismissListener. Otherwise it writes a fixed notice into the activity's privacy text view
 * and colours it from resources.
 */
package app.gallery.tasks;

import android.annotation.SuppressLint;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class PrivacyOptionsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyOptionsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        SettingActivity consentInfo = this.activity;
        if (consentInfo.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            UserMessagingPlatform.showPrivacyOptionsForm(consentInfo, new ConsentDismissListener(this, 0));
        } else {
            consentInfo.privacyText.setText("You're not in Geography EEA");
            consentInfo.privacyText.setTextColor(consentInfo.getResources().getColor(R.color.privacy_status_text));
        }
    }
}
