/*
 * Submits the star rating for the visible GIF. With no rating chosen, or with no network, it only
 * shows a snackbar. Otherwise it builds a URL from the base URL, the rate path, the GIF id, the
 * device's android_id and the rating. It then shows a progress dialog and runs the request as
 * BackgroundTask kind 15 on a new single-thread executor. The CategorySyncTask made here is stored
 * on the activity as ratingHandler and holds the DialogHelper whose dialog is shown.
 */
package app.gallery.tasks;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.measurement.DialogHelper;
import model.GifItem;
import sync.CategorySyncTask;
import app.wallpaper.BackgroundTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RatingClickListener implements View.OnClickListener {
    public final GIFsDetailsActivity activity;
    public final RatingBar ratingBar;

    public RatingClickListener(GIFsDetailsActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A rating of 0.0 means no star was chosen, so the select-rating snackbar is shown instead
        // of a request.
        if (ratingBar.getRating() != 0.0f) {
            if (activity.adHelper.isNetworkAvailable()) {
                // String.valueOf on a float turns 3.5 into "3.5" and 4 into "4.0".
                String rate = String.valueOf(ratingBar.getRating());
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Rating...");
                activity.ratingHandler = new CategorySyncTask(new DialogHelper(3, activity, progressDialog));
                // The per-device id from Settings.Secure is sent as device_id.
                String deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                StringBuilder sb = new StringBuilder();
                sb.append(AppConfig.primaryBaseUrl);
                sb.append(AppConfig.gifRatePath);
                ArrayList gifs = AppConfig.gifDetailsList;
                // The id comes from the page visible at click time, looked up in the shared
                // gifDetailsList.
                sb.append(((GifItem) gifs.get(activity.viewPager.getCurrentItem())).id);
                sb.append("&device_id=");
                sb.append(deviceId);
                sb.append("&rate=");
                sb.append(rate);
                // The result is base + path + id + "&device_id=" + device + "&rate=4.0", so
                // gifRatePath must end where the id can follow directly.
                String url = sb.toString();
                CategorySyncTask categorySyncTask = activity.ratingHandler;
                ((DialogHelper) categorySyncTask.helper).show();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(15, categorySyncTask, url));
                // shutdown lets the one submitted task finish and then frees the thread, so each
                // click uses its own executor.
                executor.shutdown();
                return;
            }
            CoordinatorLayout coordinatorLayout = activity.coordinatorLayout;
            String offlineMessage = activity.getResources().getString(R.string.no_internet);
            AdManager.showSnackbar(coordinatorLayout, offlineMessage);
            return;
        }
        CoordinatorLayout coordinatorLayout = activity.coordinatorLayout;
        String missingRatingMessage = activity.getResources().getString(R.string.select_rating);
        AdManager.showSnackbar(coordinatorLayout, missingRatingMessage);
    }
}
