/*
 * Shows GIFActivity's extra layout only while the first tab is selected, and only when
 * AppConfig.tabExtraVisible is set. With the flag off, tab changes leave the layout as it was.
 * Unselect and reselect events are ignored.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import app.ads.AppConfig;
import com.google.android.material.tabs.TabLayout;

public final class GifTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (AppConfig.tabExtraVisible) {
            if (position == 0) {
                GIFActivity.layoutExtra.setVisibility(View.VISIBLE);
            } else {
                GIFActivity.layoutExtra.setVisibility(View.GONE);
            }
        }
    }
}
