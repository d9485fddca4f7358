/*
 * Dialog button listener that always dismisses the dialog. When built with exitApp true, it also
 * finishes the activity held by the AdManager's splashCallback and ends the process with
 * System.exit(0).
 */
package app.ads;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final AdManager adManager;
    public final boolean exitApp;

    public ExitDialogListener(AdManager adManager, boolean exitApp) {
        this.adManager = adManager;
        this.exitApp = exitApp;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (exitApp) {
            adManager.splashCallback.activity.finish();
            System.exit(0);
        }
    }
}
