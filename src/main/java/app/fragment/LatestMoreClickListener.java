package app.fragment;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.ads.AppConfig;
import com.app.gallery.wallpaper.R;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;

/**
 * "More" button of HomeFragment's latest row. Like the dashboard's row buttons, it shows the row's
 * own list on the search screen (IS_CATITEM false) under the row's title.
 */
public final class LatestMoreClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public LatestMoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        openMore(fragment, fragment.latestGifs, fragment.getString(R.string.latest));
    }

    public static void openMore(HomeFragment fragment, ArrayList list, String title) {
        if (list == null || list.isEmpty()) return;
        AppConfig.searchTerm = title;
        AppConfig.gifDetailsList.clear();
        AppConfig.gifDetailsList.addAll(list);
        HomeFragment.safeStartActivity(fragment, new Intent(fragment.getActivity(), SearchGIFActivity.class).putExtra("IS_CATITEM", false));
    }
}
