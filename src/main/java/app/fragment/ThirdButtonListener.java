package app.fragment;

import android.view.View;

import com.app.gallery.wallpaper.R;

/**
 * "More" button of HomeFragment's rated row (see FirstButtonListener).
 */
public final class ThirdButtonListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public ThirdButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FirstButtonListener.openMore(fragment, fragment.ratedGifs, fragment.getString(R.string.most_rated));
    }
}
