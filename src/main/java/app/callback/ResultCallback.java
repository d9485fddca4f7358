package app.callback;

import java.util.ArrayList;

/**
 * The home feed's listener: onStart when the load begins, onResult with its thirteen lists.
 */
public interface ResultCallback {
    void onStart();

    void onResult(boolean success, ArrayList latestGifs, ArrayList mostViewedGifs, ArrayList mostRatedGifs,
                  ArrayList todayGifs, ArrayList wallpapers, ArrayList liveWallpapers, ArrayList messages,
                  ArrayList festivalMessages, ArrayList goodMorningGifs, ArrayList goodNightGifs,
                  ArrayList recentMessages, ArrayList goodMorningMessages, ArrayList goodNightMessages);
}
