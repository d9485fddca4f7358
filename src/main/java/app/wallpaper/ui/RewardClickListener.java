/*
 * Handles the reward button on the details screen: after the storage permission check it either
 * downloads the current wallpaper or shows the reward dialog for it.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdManager;

public final class RewardClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public RewardClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        wallpaper4KDetailsActivity.helper.getClass();
        if (AdManager.requestStoragePermission(wallpaper4KDetailsActivity)) {
            // Only a lockState of 1 on an item not yet unlocked shows the dialog; for example,
            // lockState 0, or lockState 1 with unlocked true, downloads directly.
            if (wallpaper4KDetailsActivity.lockState != 1 || wallpaper4KDetailsActivity.unlocked) {
                wallpaper4KDetailsActivity.startDownload();
                return;
            }
            wallpaper4KDetailsActivity.helper.showActionDialog(wallpaper4KDetailsActivity.position, "reward");
        }
    }
}
