package app.fragment;

import android.view.View;

import com.app.gallery.wallpaper.R;

/**
 * "More" button of HomeFragment's most viewed row (see FirstButtonListener).
 */
public final class SecondButtonListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public SecondButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FirstButtonListener.openMore(fragment, fragment.mostViewGifs, fragment.getString(R.string.most_viewed));
    }
}
