/*
 * Gives a ViewPager one page per list item: a center-cropped ImageView that Glide fills from the
 * shared base URL joined to the item's image path. The ImageView is both the page and its key, so
 * it is added to the container on creation and removed on destroy.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ads.AppConfig;
import model.WallpaperItem;

/**
 * Pages of the 4K details screen: one full-screen image per item, loaded from primaryBaseUrl +
 * imagePath (a live item's GIF plays, as Glide decodes it animated).
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final Wallpaper4KDetailsActivity activity;
    public final ArrayList items;

    public ImagePagerAdapter(Context context, Wallpaper4KDetailsActivity activity, ArrayList items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The page count is read from the list on each call, so changes to the list need
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide ties the load to the activity's lifecycle; an entry that is not a WallpaperItem
        // throws ClassCastException here.
        Glide.with(activity).load(AppConfig.primaryBaseUrl + ((WallpaperItem) items.get(position)).imagePath).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
