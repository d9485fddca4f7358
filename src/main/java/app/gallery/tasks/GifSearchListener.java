/*
 * Starts a GIF search on submit by storing the query in AppConfig.searchTerm and asking
 * GIFActivity's ad helper to try an interstitial tagged search_gif.
 */
package app.gallery.tasks;

import androidx.appcompat.widget.SearchView;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import app.ads.AppConfig;

public final class GifSearchListener implements SearchView.OnQueryTextListener {
    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String query) {
        // Returning false leaves text changes to SearchView's default handling.
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        AppConfig.searchTerm = query;
        GIFActivity.adHelper.tryShowInterstitial(0, "search_gif", true, false, AppConfig.itemAdsEnabled);
        // Returning true marks the submit as handled, so SearchView skips its default action.
        return true;
    }
}
