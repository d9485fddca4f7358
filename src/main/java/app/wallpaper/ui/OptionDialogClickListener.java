/*
 * Starts loading the image for the option picked in the details screen's choice dialog, then
 * closes that dialog.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public OptionDialogClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        // The progress dialog is shown before the branch, so any which outside 0 to 2 shows it
        // without starting a load.
        wallpaper4KDetailsActivity.progressDialog.show();
        // Dialog item positions map one higher: item 0 calls loadImageForSave(1), item 1 calls it
        // with 2, and item 2 with 3.
        if (which == 0) {
            wallpaper4KDetailsActivity.loadImageForSave(1);
        } else if (which == 1) {
            wallpaper4KDetailsActivity.loadImageForSave(2);
        } else if (which == 2) {
            wallpaper4KDetailsActivity.loadImageForSave(3);
        }
        wallpaper4KDetailsActivity.choiceDialog.dismiss();
    }
}
