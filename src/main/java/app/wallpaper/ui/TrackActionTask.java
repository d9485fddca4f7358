package app.wallpaper.ui;

import android.os.AsyncTask;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdManager;

/**
 * Reports one 4K action (view, download, share or set) by requesting its counter URL; the second
 * parameter is the item's index. A request that gets no answer is reported as an error. Nothing is
 * saved.
 */
public final class TrackActionTask extends AsyncTask<String, Void, String> {
    public final Wallpaper4KDetailsActivity activity;
    private String index;

    public TrackActionTask(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        index = params[1];
        return AdManager.fetchUrl(params[0]);
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null) {
            activity.helper.reportError("Wallpaper4KDetailsActivity", "trackAction", "no answer for item " + index);
        }
    }
}
