/*
 * Opens HomeFragment's ratedGifs on the search screen under the most rated title; a null or empty
 * list makes the tap do nothing.
 */
package app.fragment;

import android.view.View;

import com.app.gallery.wallpaper.R;

/**
 * "More" button of HomeFragment's rated row (see LatestMoreClickListener).
 */
public final class RatedMoreClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public RatedMoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LatestMoreClickListener.openMore(fragment, fragment.ratedGifs, fragment.getString(R.string.most_rated));
    }
}
