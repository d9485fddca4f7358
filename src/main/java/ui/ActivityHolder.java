package ui;

import android.app.Activity;

/**
 * Carries the activity that a background task finishes when it is done.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
