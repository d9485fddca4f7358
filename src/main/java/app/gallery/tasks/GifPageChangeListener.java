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
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }

    /**
     * Reads the pager's current item instead of the argument, and indexes the shared
     * interstitialQueue. That list must stay in step with the adapter count.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        GIFsDetailsActivity gIFsDetailsActivity = this.activity;
        int currentItem = gIFsDetailsActivity.viewPager.getCurrentItem();
        ArrayList gifs = AppConfig.interstitialQueue;
        gIFsDetailsActivity.gifId = ((GifItem) gifs.get(currentItem)).id;
        gIFsDetailsActivity.gifUrl = ((GifItem) gifs.get(currentItem)).url;
        gIFsDetailsActivity.updateFavoriteIcon();
        gIFsDetailsActivity.updateMenuForPosition(currentItem);
        // Rating and count are parsed from strings; a non-numeric or null value throws here and
        // the rest of the page update is skipped.
        gIFsDetailsActivity.ratingBar.setRating(Float.parseFloat(((GifItem) gifs.get(currentItem)).avgRate));
        String count = ((GifItem) gifs.get(currentItem)).views;
        TextView scoreText = gIFsDetailsActivity.scoreText;
        Double parsedCount = Double.parseDouble(count);
        scoreText.setText(AdManager.formatCount(parsedCount));
        gIFsDetailsActivity.titleText.setText(((GifItem) gifs.get(currentItem)).title);
        // Tracking runs last, after all views show the new item.
        gIFsDetailsActivity.trackView(currentItem);
    }
}
