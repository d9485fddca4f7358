package app.gallery.tasks;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.measurement.DialogHelper;
import app.wallpaper.BackgroundTask;
import model.HdWallpaperItem;
import sync.CategorySyncTask;

import java.util.concurrent.Executors;

/**
 * Submit button of the wallpaper rating dialog: sends the chosen stars for the wallpaper shown to
 * the wallpaper rating path, with the device's ANDROID_ID, and closes the dialog. The answer goes
 * through the activity's CategorySyncTask, whose DialogHelper (kind 3) closes the progress dialog.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final WallPaperDetailsActivity activity;
    public final RatingBar ratingBar;

    public RatingSubmitListener(WallPaperDetailsActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        // Zero stars and offline each end with a snackbar and keep the dialog open.
        if (ratingBar.getRating() == 0.0f) {
            AdManager.showSnackbar(activity.rootLayout, activity.getResources().getString(R.string.select_rating));
            return;
        }
        if (!activity.helper.isNetworkAvailable()) {
            AdManager.showSnackbar(activity.rootLayout, activity.getResources().getString(R.string.no_internet));
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Rating...");
        activity.categorySyncTask = new CategorySyncTask(new DialogHelper(3, activity, progressDialog));
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String url = AppConfig.primaryBaseUrl + AppConfig.tF_4K_RATE
                + ((HdWallpaperItem) AppConfig.wallpaperDetailsList.get(activity.viewPager.getCurrentItem())).id
                + "&device_id=" + deviceId + "&rate=" + ratingBar.getRating();
        progressDialog.show();
        activity.rateDialog.dismiss();
        Executors.newSingleThreadExecutor().execute(new BackgroundTask(15, activity.categorySyncTask, url));
    }
}
