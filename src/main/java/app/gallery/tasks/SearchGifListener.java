/*
 * Serves as the GIF search screen's load and ad callback, with mode deciding what onStart does. In
 * mode 0 onStart only runs the multi-window check; any other mode clears old results and shows the
 * progress bar. onLoaded closes the screen when the load failed or found nothing, and otherwise
 * appends the GIFs and sets the adapter. onAdFinished opens the tapped GIF's details for both
 * "item" and "reward".
 */
package app.gallery.tasks;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchGIFActivity;

import java.util.ArrayList;

import app.ads.AppConfig;
import callback.DataLoadListener;
import app.callbacks.LoadCallback;
import model.RewardEntry;

public final class SearchGifListener implements LoadCallback, DataLoadListener {

    public final int mode;
    public final SearchGIFActivity activity;

    public SearchGifListener(SearchGIFActivity searchGIFActivity, int mode) {
        this.mode = mode;
        this.activity = searchGIFActivity;
    }


    @Override
    public final void onStart() {
        SearchGIFActivity searchGIFActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MultiWindowHelper.checkSearchGifMultiWindow(searchGIFActivity);
                    return;
                }
                return;
            default:
                Log.d("MyTag", "[SearchGIFActivity] Start Load GIF.");
                // Clearing before a new load keeps results from an earlier search out of the list.
                searchGIFActivity.gifList.clear();
                searchGIFActivity.recyclerView.setVisibility(View.GONE);
                searchGIFActivity.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onAdFinished(int position, String action) {
        SearchGIFActivity searchGIFActivity = this.activity;
        // Tags other than "item" and "reward" do nothing.
        switch (action) {
            case "item":
                SearchGIFActivity.openGifDetails(searchGIFActivity, position, searchGIFActivity.gifList);
                return;
            case "reward":
                // The category and keyword pair is recorded only when AppConfig.userRewarded is
                // set, but the details open either way.
                if (AppConfig.userRewarded) {
                    AppConfig.unlockedItems.add(new RewardEntry(searchGIFActivity.categoryName, searchGIFActivity.keyword));
                }
                SearchGIFActivity.openGifDetails(searchGIFActivity, position, searchGIFActivity.gifList);
                return;
        }
    }

    @Override
    public void onLoaded(boolean success, ArrayList gifList) {
        SearchGIFActivity searchGIFActivity = this.activity;
        searchGIFActivity.progressBar.setVisibility(View.GONE);
        // A failed load and an empty result both close the search screen.
        if (!success || gifList.isEmpty()) {
            searchGIFActivity.finish();
            return;
        }
        searchGIFActivity.gifList.addAll(gifList);
        searchGIFActivity.loadingView.setVisibility(View.GONE);
        searchGIFActivity.recyclerView.setVisibility(View.VISIBLE);
        Log.d("MyTag", "[SearchGIFActivity] Load GIF Success Size=" + gifList.size());
        // The adapter gets the list just loaded, whose items were also appended to gifList.
        searchGIFActivity.setGifAdapter(gifList);
    }
}
