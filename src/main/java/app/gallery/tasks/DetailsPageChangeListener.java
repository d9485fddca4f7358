package app.gallery.tasks;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import app.ads.AppConfig;
import model.HdWallpaperItem;

/**
 * Keeps WallPaperDetailsActivity on the wallpaper shown: its id and image, the favourite icon, the
 * lock rule of the menu, the sheet's rating and title, and the view counter.
 */
public final class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WallPaperDetailsActivity activity;

    public DetailsPageChangeListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        HdWallpaperItem item = AppConfig.wallpaperDetailsList.get(position);
        activity.wallpaperId = item.id;
        activity.imageUrl = item.imageUrl;
        // The menu exists only once the toolbar has been built.
        if (activity.menu != null) {
            activity.updateFavoriteIcon();
            activity.updateMenuForItem(position);
        }
        activity.ratingText.setText(activity.helper.formatRating(Double.parseDouble(item.avgRate)));
        activity.titleText.setText(item.title);
        activity.getTotalViews(position);
    }
}
