/*
 * Keeps the details screen's current-item state in step with the pager. Each newly selected page
 * copies its item's URL, id and lock state into the activity, refreshes the buttons and records a
 * view.
 */
package app.wallpaper.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.ads.AppConfig;
import model.WallpaperItem;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Wallpaper4KDetailsActivity activity;

    public PageChangeListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Logs at error level on every scroll state change, without the state value.
        Log.e("scroll", "PageScrollStateChanged");
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        // Position is written first because every lookup below reads the item through the
        // activity's position; it must be a valid index into items.
        wallpaper4KDetailsActivity.position = position;
        Log.d("Main", "Current position: " + position);
        // The full URL is the configured base URL with the item's relative imagePath appended.
        wallpaper4KDetailsActivity.imageUrl = AppConfig.primaryBaseUrl + ((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).imagePath;
        wallpaper4KDetailsActivity.fileName = ((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).id;
        wallpaper4KDetailsActivity.lockState = ((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).lockState;
        // Runs after the fields are set, so the buttons reflect the new item's lock state.
        wallpaper4KDetailsActivity.updateButtonStates();
        wallpaper4KDetailsActivity.trackAction(wallpaper4KDetailsActivity.position, "view");
    }
}
