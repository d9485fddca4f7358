package sync;

import android.app.Activity;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.google.android.gms.common.internal.JsonClient;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.measurement.DialogHelper;
import callback.ItemCallback;

/**
 * State shared by one background job and the screen it answers, in one of four roles:
 * the settings feed or the HD category sync (context, HTTP client, database, result list,
 * listener); a rating submit (its DialogHelper, then the server message in source and the new
 * average in result); a dashboard GIF row's taps (kind 16); the current rating shown in a rating
 * dialog (kinds 17 and 18).
 */
public final class CategorySyncTask implements ItemCallback {
    public final int kind;
    public Object source;
    public Object client;
    public Object database;
    public Object result;
    public Object listener;
    public Object helper;
    public Activity activity;
    public String key;
    public ArrayList list;
    public RatingBar ratingBar;
    public TextView ratingText;

    public CategorySyncTask(Context context, Object listener) {
        this.kind = 0;
        this.source = context;
        this.client = new JsonClient();
        this.database = new DatabaseHelper(context);
        this.result = new ArrayList();
        this.listener = listener;
    }

    public CategorySyncTask(DialogHelper helper) {
        this.kind = 15;
        this.helper = helper;
    }

    public CategorySyncTask(Activity_TopMain activity, String key, ArrayList list, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
        this.list = list;
    }

    public CategorySyncTask(Activity activity, RatingBar ratingBar, TextView ratingText, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }

    /** A GIF of the row was tapped: the interstitial gate, then the row's key opens its details. */
    @Override
    public void onItemClick(int position) {
        Activity_TopMain topMain = (Activity_TopMain) this.activity;
        if (!AppConfig.adOnBack) {
            topMain.adManager.tryShowInterstitial(position, this.key, true, false, AppConfig.itemAdsEnabled);
        } else {
            topMain.openGifDetails(this.list, position);
        }
    }

    /** The rating read from the server is shown in the dialog's bar and text. */
    public final void showRating(String rate) {
        float value = Float.parseFloat(rate);
        this.ratingBar.setRating(value);
        this.ratingText.setText(AdManager.formatRating(value));
    }
}
