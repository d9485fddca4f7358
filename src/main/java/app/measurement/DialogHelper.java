package app.measurement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import callback.ItemCallback;
import model.GifItem;
import model.HdWallpaperItem;
import sync.CategorySyncTask;

/**
 * A screen's helper, by kind: 2 opens a dashboard message row's pages, 3 holds the progress dialog
 * of a rating submit and shows its answer, 4 takes a GIF tap in the search list through the reward
 * or interstitial gate. data is the row's list (2, 4) or the progress dialog (3).
 */
public final class DialogHelper implements ItemCallback {
    public final int kind;
    public final Activity activity;
    public final Object data;

    public DialogHelper(int kind, Activity activity, Object data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    public final void show() {
        ((ProgressDialog) this.data).show();
    }

    @Override
    public void onItemClick(int position) {
        if (this.kind == 2) {
            AppConfig.messageDetailsList.clear();
            AppConfig.messageDetailsList.addAll((ArrayList) this.data);
            Intent intent = new Intent(this.activity, MessageDetailsActivity.class);
            intent.putExtra("POSITION", position);
            AdManager.safeStartActivity(this.activity, intent);
            return;
        }
        SearchGIFActivity search = (SearchGIFActivity) this.activity;
        GifItem item = (GifItem) ((ArrayList) this.data).get(position);
        // The tapped item is the pair a finished reward unlocks.
        search.categoryName = item.id;
        search.keyword = item.url;
        if (item.vip == 1 && !AdManager.containsPair(item.id, item.url)) {
            search.adManager.showActionDialog(position, "reward");
        } else if (!AppConfig.adOnBack) {
            search.adManager.tryShowInterstitial(position, "item", true, false, AppConfig.itemAdsEnabled);
        } else {
            SearchGIFActivity.openGifDetails(search, position, search.gifList);
        }
    }

    /** The rating answer: the progress closes, the server's message shows, the new average is kept. */
    public final void onRated(boolean success, CategorySyncTask task) {
        AdManager.dismissDialog((ProgressDialog) this.data);
        String message = success && task.source != null ? (String) task.source : this.activity.getString(R.string.something_went_wrong);
        String rate = (String) task.result;
        if (this.activity instanceof GIFsDetailsActivity) {
            GIFsDetailsActivity gifs = (GIFsDetailsActivity) this.activity;
            if (gifs.ratingDialog != null) {
                gifs.ratingDialog.dismiss();
            }
            if (rate != null) {
                ((GifItem) AppConfig.gifDetailsList.get(gifs.viewPager.getCurrentItem())).avgRate = rate;
                gifs.ratingBar.setRating(Float.parseFloat(rate));
            }
            AdManager.showSnackbar(gifs.coordinatorLayout, message);
            return;
        }
        WallPaperDetailsActivity wallpapers = (WallPaperDetailsActivity) this.activity;
        if (rate != null) {
            ((HdWallpaperItem) AppConfig.wallpaperDetailsList.get(wallpapers.viewPager.getCurrentItem())).avgRate = rate;
            wallpapers.ratingBar.setRating(Float.parseFloat(rate));
            wallpapers.ratingText.setText(AdManager.formatRating(Double.parseDouble(rate)));
        }
        AdManager.showSnackbar(wallpapers.rootLayout, message);
    }
}
