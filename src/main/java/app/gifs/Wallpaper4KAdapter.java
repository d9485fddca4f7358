/*
 * Lists wallpapers in a RecyclerView and, when AppConfig.nativeAdsEnabled is set, inserts an ad
 * cell after every six wallpapers. getItemCount and getItemViewType lay out the mixed positions,
 * and onBindViewHolder maps a content position back to an index in items before bindItem loads a
 * still image or a GIF with Glide. Ad cells get either one AdView shared by all ad slots or a
 * native ad from a MaxNativeAdLoader. AdFailoverListener also writes nativeAdLoader, and
 * onViewRecycled pauses or drops the shared AdView.
 */
package app.gifs;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.AdManager;
import app.ads.AppConfig;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import model.WallpaperItem;
import com.app.gallery.wallpaper.R;

public final class Wallpaper4KAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * 0 loads each item's imagePath as a still image; any other value loads its gifPath as a GIF.
     */
    public final int viewType;
    /**
     * One banner shared by all ad slots: it is moved between containers on bind and paused or
     * destroyed on recycle.
     */
    public AdView adView;
    public final AdManager helper;
    /**
     * Created on the first MAX bind or by AdFailoverListener, then reused by later binds.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public final FragmentActivity activity;
    /**
     * Must be set before any cell is clicked, because Wallpaper4KClickListener calls it without a
     * null check.
     */
    public OnItemClickListener listener;
    public MaxAd nativeAd;

    /**
     * Only activity is checked; a null items list makes bindItem report an error, but getItemCount
     * would throw first.
     */
    public Wallpaper4KAdapter(FragmentActivity activity, ArrayList items, int viewType) {
        if (activity != null) {
            this.activity = activity;
            this.items = items;
            this.viewType = viewType;
            helper = new AdManager(activity);
        } else {
            throw new IllegalArgumentException("Context cannot be null");
        }
    }

    /**
     * position here is an index into items, not an adapter position, because onBindViewHolder has
     * already removed the ad slots.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        List list = items;
        if (list != null && !list.isEmpty()) {
            WallpaperItem item = (WallpaperItem) list.get(position);
            ImageViewHolder vh = (ImageViewHolder) holder;
            String url;
            int isGif;
            if (viewType == 0) {
                // The path is appended to primaryBaseUrl as is, with no separator or escaping
                // added.
                url = AppConfig.primaryBaseUrl + ((WallpaperItem) list.get(position)).imagePath;
                isGif = 0;
            } else {
                url = AppConfig.primaryBaseUrl + ((WallpaperItem) list.get(position)).gifPath;
                isGif = 1;
            }
            FragmentActivity context = activity;
            DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
            if (isGif != 0) {
                // GIF URLs are requested as GifDrawable so the thumbnail animates; each branch
                // attaches the listener that hides the progress bar once ready.
                Glide.with(context).as(GifDrawable.class)
                        .apply(RequestOptions.decodeTypeOf(GifDrawable.class))
                        .load(url).placeholder(R.drawable.placeholder).centerCrop().diskCacheStrategy(strategy)
                        .listener(new GifProgressListener(vh)).into(vh.thumbnail);
            } else {
                Glide.with(context).load(url).placeholder(R.drawable.placeholder)
                        .centerCrop().diskCacheStrategy(strategy)
                        .listener(new ImageProgressListener(vh)).into(vh.thumbnail);
            }
            vh.title.setText(((WallpaperItem) items.get(position)).title);
            int likeMode = ((WallpaperItem) items.get(position)).likeMode;
            // Any mediaType other than exactly "image", including a different letter case, shows
            // the live badge, and a null mediaType throws here.
            if (((WallpaperItem) items.get(position)).mediaType.equals("image")) {
                vh.typeIcon.setVisibility(View.GONE);
            } else {
                vh.typeIcon.setImageResource(R.drawable.live_badge);
                vh.typeIcon.setVisibility(View.VISIBLE);
            }
            // likeMode 1 shows an eye icon whose state follows item.unlocked; any other value
            // hides the icon.
            if (likeMode == 1) {
                if (item.unlocked) vh.likeIcon.setImageResource(R.drawable.on_eye);
                else vh.likeIcon.setImageResource(R.drawable.off_eye);
                vh.likeIcon.setVisibility(View.VISIBLE);
            }
            else vh.likeIcon.setVisibility(View.GONE);
            Random random = new Random();
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            Color.argb(255, red, green, random.nextInt(256));
            // The listener captures the items index, so a click reports that index together with
            // the whole list.
            Wallpaper4KClickListener clickListener = new Wallpaper4KClickListener(this, position);
            vh.thumbnail.setOnClickListener(clickListener);
        } else helper.reportError("Adapter4kWall", "ShowRecycleviewImage",
                "ARRAY_ITEM IS NULL");
    }

    /**
     * Adds one ad slot per six items, rounded down: 20 items give 20 + 3 = 23 rows, and 5 items
     * give no ad.
     */
    @Override
    public final int getItemCount() {
        List list = items;
        return AppConfig.nativeAdsEnabled
                ? list.size() + list.size() / 6
                : list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int rs = 0;
        // every seventh slot holds an ad
        if (AppConfig.nativeAdsEnabled && position % 7 == 6) {
            rs = 1;
        }
        return rs;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        getItemCount();
        if (type == 0) {
            if (AppConfig.nativeAdsEnabled) {
                // type is reused to count the ad slots before position: for example, position 15
                // has 15 / 7 = 2 ads before it and binds item 13.
                type = position / 7;
                // Below 6 the quotient is already zero, so both branches pass the same index.
                if (position >= 6) bindItem(holder, position - type);
                else bindItem(holder, position);
            } else bindItem(holder, position);
        } else {
            FrameViewHolder vh = (FrameViewHolder) holder;
            // Without useMax, the first ad bind creates and loads a 300x250 AdMob banner. Later
            // binds detach it from its previous container, because a view can have only one
            // parent, then resume it and add it here.
            if (!AppConfig.useMax) {
                FrameLayout container = vh.frame;
                FragmentActivity context = activity;
                container.removeAllViews();
                if (adView == null) {
                    AdRequest request = (new AdRequest.Builder()).build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.admobBannerId);
                    adView.setAdSize(new AdSize(300, 250));
                    container.addView(adView);
                    adView.loadAd(request);
                    // The failure listener captures this first holder, so a load failure puts a
                    // native ad into that holder's frame.
                    adView.setAdListener(new AdFailoverListener(this, vh));
                }
                else {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) parent.removeView(adView);
                    adView.resume();
                    container.addView(adView);
                }
            }
            else {
                FrameLayout container = vh.frame;
                FragmentActivity context = activity;
                // With useMax, the loader is created once and reused, and each bind gives it a new
                // listener for this slot's frame before loading.
                if (nativeAdLoader == null) nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId,
                        context);
                // Mode 0 is the value this adapter passes, the same one AdFailoverListener uses.
                nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, container, 0));
                nativeAdLoader.loadAd();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder h;
        if (type == 0) {
            // The alternate layout is used only when AppConfig.onDashboard is set.
            int layout = R.layout.item_4k_wallpaper_alt;
            // The layout choice depends on AppConfig.onDashboard.
            if (!AppConfig.onDashboard) layout = R.layout.item_4k_wallpaper;
            View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            h = new ImageViewHolder(v);
        } else {
            // Ad cells use small_ad_large, whose frame takes either the banner or a native ad
            // view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_ad_large, parent, false);
            h = new FrameViewHolder(v);
        }
        return h;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The shared AdView, if this slot held it, is paused for reuse, or destroyed and nulled
        // once adFailed is set; one that another slot shows keeps its parent and is left alone.
        if (holder instanceof FrameViewHolder) {
            FrameViewHolder vh = (FrameViewHolder) holder;
            // Clearing the frame detaches the shared AdView if this slot held it. That detachment
            // is what makes getParent() return null in the check below.
            vh.frame.removeAllViews();
            if (adView != null && adView.getParent() == null) {
                if (!AppConfig.adFailed) {
                    adView.pause();
                } else {
                    adView.destroy();
                    adView = null;
                }
            }
        }
    }

}
