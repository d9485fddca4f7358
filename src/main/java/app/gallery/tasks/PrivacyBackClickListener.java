/*
 * Sends a click on the privacy screen's back control through the activity's
 * OnBackPressedDispatcher. Registered back callbacks therefore run before the default finish, the
 * same as for a system back press.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_Privacy;

public final class PrivacyBackClickListener implements View.OnClickListener {
    public final Activity_Privacy activity;

    public PrivacyBackClickListener(Activity_Privacy activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
