/*
 * Keeps the GIF details header in step with the page the user lands on. On each selection it takes
 * the GIF at the pager's current item and copies its id, url, rating, view count and title into
 * the activity. It then refreshes the favourite icon and the menu and records a view. Scroll
 * callbacks are ignored.
 */
package app.gallery.tasks;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import model.GifItem;

public final class GifPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GIFsDetailsActivity activity;

    public GifPageChangeListener(GIFsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reads the pager's current item instead of the argument, and indexes the shared
     * gifDetailsList. That list must stay in step with the adapter count.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        int currentItem = activity.viewPager.getCurrentItem();
        ArrayList gifs = AppConfig.gifDetailsList;
        activity.gifId = ((GifItem) gifs.get(currentItem)).id;
        activity.gifUrl = ((GifItem) gifs.get(currentItem)).url;
        activity.updateFavoriteIcon();
        activity.updateMenuForPosition(currentItem);
        // avgRate and views are strings parsed here. A non-numeric value throws
        // NumberFormatException after gifId and gifUrl have changed, leaving the title and the
        // view tracking from the previous page.
        activity.ratingBar.setRating(Float.parseFloat(((GifItem) gifs.get(currentItem)).avgRate));
        String count = ((GifItem) gifs.get(currentItem)).views;
        TextView scoreText = activity.scoreText;
        Double parsedCount = Double.parseDouble(count);
        scoreText.setText(AdManager.formatCount(parsedCount));
        activity.titleText.setText(((GifItem) gifs.get(currentItem)).title);
        activity.trackView(currentItem);
    }
}
