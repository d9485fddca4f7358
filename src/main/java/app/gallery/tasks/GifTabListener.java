package app.gallery.tasks;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import app.ads.AppConfig;
import app.tabs.TabItem;
import app.tabs.TabSelectionListener;

public final class GifTabListener implements TabSelectionListener {
    @Override // TabSelectionListener
    public final void onTabUnselected(TabItem tabItem) {
    }

    /**
     * The extra layout shows only on the first tab, and only while tabExtraVisible is set.
     * Otherwise its visibility is left unchanged.
     */
    @Override // TabSelectionListener
    public final void onTabSelected(TabItem tabItem) {
        int i = tabItem.position;
        if (AppConfig.tabExtraVisible) {
            if (i == 0) {
                GIFActivity.extraLayout.setVisibility(0);
            } else {
                GIFActivity.extraLayout.setVisibility(8);
            }
        }
    }
}
