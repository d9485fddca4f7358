/*
 * Opens HomeFragment's most viewed list on the search screen under its title; openMore does
 * nothing when mostViewGifs is null or empty.
 */
package app.fragment;

import android.view.View;

import com.app.gallery.wallpaper.R;

/**
 * "More" button of HomeFragment's most viewed row (see LatestMoreClickListener).
 */
public final class MostViewedMoreClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public MostViewedMoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LatestMoreClickListener.openMore(fragment, fragment.mostViewGifs, fragment.getString(R.string.most_viewed));
    }
}
