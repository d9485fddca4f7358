/*
 * Fills a wallpaper grid and can place an ad slot after every cellsPerAd wallpapers. getItemCount,
 * getItemViewType and onBindViewHolder share the same slot arithmetic: view type 1 marks ad slots,
 * and every other slot is mapped back to a list index before bindWallpaper draws the item. An ad
 * slot shows either a single AdMob banner that is moved between ad rows on each bind and paused or
 * destroyed on recycle, or a native ad from a lazily made loader that the banner's failure
 * listener also uses. Like toggles and image taps go through WallpaperLikeCallback and
 * WallpaperClickListener.
 */
package app.gifs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callback.ItemCallback;

import android.view.LayoutInflater;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.HdWallpaperItem;

import java.util.ArrayList;
import com.app.gallery.wallpaper.R;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * A single banner shared by all ad rows; it is null until the first banner bind and is reset
     * to null when a recycled banner is destroyed.
     */
    public AdView adView;
    public final FragmentActivity activity;
    public final ItemCallback listener;
    public final AdManager logger;
    /**
     * Shared native loader, made on first need either by onBindViewHolder or by
     * WallpaperAdListener and reused afterwards.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public final ArrayList items;
    public final DatabaseHelper store;

    /**
     * Only the activity is checked; the list and callback are stored as given, and the store and
     * AdManager are built once here.
     */
    public WallpaperAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ItemCallback itemCallback) {
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.items = arrayList;
        this.activity = fragmentActivity;
        this.store = new DatabaseHelper(fragmentActivity);
        this.logger = new AdManager(fragmentActivity);
        this.listener = itemCallback;
    }

    /**
     * Draws the wallpaper at a list index rather than an adapter slot, since onBindViewHolder
     * converts slots first; the click listener therefore receives the list index.
     */
    public final void bindWallpaper(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        AdManager logger = this.logger;
        if (arrayList == null || arrayList.isEmpty()) {
            logger.reportError("AdapterWallpaper", "ShowRecycleviewImage", "ARRAY_ITEM IS NULL");
            return;
        }
        HdWallpaperItem wallpaperItem = (HdWallpaperItem) arrayList.get(position);
        int status = wallpaperItem.status;
        // Status 1 shows the eye icon, choosing on_eye when AdManager.containsPair matches the id
        // and url and off_eye otherwise; any other status hides the icon and frees its space.
        if (status == 1) {
            logger.getClass();
            if (AdManager.containsPair(wallpaperItem.id, wallpaperItem.url)) {
                wallpaperViewHolder.thumbnail.setImageResource(R.drawable.on_eye);
            } else {
                wallpaperViewHolder.thumbnail.setImageResource(R.drawable.off_eye);
            }
            wallpaperViewHolder.thumbnail.setVisibility(View.VISIBLE);
        } else {
            wallpaperViewHolder.thumbnail.setVisibility(View.GONE);
        }
        // Favorite state is looked up with the whole item, not its id.
        wallpaperViewHolder.likeButton.setLiked(this.store.isFavorite(wallpaperItem));
        wallpaperViewHolder.caption.setVisibility(View.INVISIBLE);
        // overlay spans the bottom 30% of the image
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.cellWidth, (int) (AppConfig.cellHeight * 0.3d));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wallpaperViewHolder.overlay.setLayoutParams(layoutParams);
        wallpaperViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is forced to the configured cell size on each bind, replacing the layout
        // params it was inflated with.
        wallpaperViewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.cellWidth, AppConfig.cellHeight));
        boolean useGlide = AppConfig.useGlide;
        RoundedImageView imageView = wallpaperViewHolder.image;
        String thumbnailUrl = wallpaperItem.thumbnailUrl;
        // AppConfig.useGlide chooses the loader; both paths center-crop into the cell with the
        // loading placeholder, and Glide also shows a half-size thumbnail first.
        if (useGlide) {
            Glide.with(this.activity).load(thumbnailUrl).thumbnail(0.5f).placeholder(R.drawable.loading).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        } else {
            RequestCreator request = Picasso.get().load(thumbnailUrl);
            request.fit().centerCrop();
            request.placeholder(R.drawable.loading);
            // No callback is passed, so this code does not observe Picasso's load results.
            request.into(imageView, null);
        }
        wallpaperViewHolder.likeButton.setOnLikeListener(new WallpaperLikeCallback(this, wallpaperItem, wallpaperViewHolder));
        imageView.setOnClickListener(new WallpaperClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Adds one ad slot per full group of cellsPerAd items, so cellsPerAd must be positive; for
        // example, 10 items with cellsPerAd 4 give 10 + 2 = 12 slots.
        if (AppConfig.interleaveAds) {
            return (this.items.size() / AppConfig.cellsPerAd) + this.items.size();
        }
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // The id is the slot position itself, so an item's id shifts when anything is inserted
        // before it.
        return position;
    }

    // When ads are interleaved, every (cellsPerAd + 1)-th slot is an ad
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Example with cellsPerAd 4: slots 4 and 9 are type 1, and all others are type 0.
        return (AppConfig.interleaveAds && position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        getItemCount();
        // Any nonzero type is treated as an ad slot.
        if (itemViewType != 0) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            if (!AppConfig.useMax) {
                FrameLayout adPlaceholder = adViewHolder.adContainer;
                FragmentActivity activity = this.activity;
                // The placeholder is cleared first so a recycled row never holds two ad views.
                adPlaceholder.removeAllViews();
                AdView currentAdView = this.adView;
                // The first banner bind builds the 300x250 banner and starts its load; later binds
                // detach that same banner from its old row, resume it and add it here, so only one
                // ad row shows it at a time.
                if (currentAdView == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdView newAdView = new AdView(activity);
                    this.adView = newAdView;
                    newAdView.setAdUnitId(AppConfig.admobBannerId);
                    this.adView.setAdSize(new AdSize(300, 250));
                    adPlaceholder.addView(this.adView);
                    this.adView.loadAd(adRequest);
                    // The failure listener is tied to this row's holder, so a fallback native ad
                    // goes into this row's frame.
                    this.adView.setAdListener(new WallpaperAdListener(this, adViewHolder));
                } else {
                    ViewGroup parent = (ViewGroup) currentAdView.getParent();
                    if (parent != null) {
                        parent.removeView(this.adView);
                    }
                    this.adView.resume();
                    adPlaceholder.addView(this.adView);
                }
            } else {
                FrameLayout nativeContainer = adViewHolder.adContainer;
                // Each bind starts a new native load on the adapter's one loader, which destroys
                // the previous ad.
                if (this.nativeAdLoader == null) this.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, this.activity);
                this.nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, nativeContainer, 2));
                this.nativeAdLoader.loadAd();
            }
        } else if (AppConfig.interleaveAds) {
            int cellsPerAd = AppConfig.cellsPerAd;
            // Example with cellsPerAd 4: slot 7 has adsBefore 1 and shows item 6, and slot 11 has
            // adsBefore 2 and shows item 9; below slot cellsPerAd, adsBefore is 0, so both
            // branches give the same index.
            int adsBefore = position / (cellsPerAd + 1);
            if (position >= cellsPerAd) {
                bindWallpaper(viewHolder, position - adsBefore);
            } else {
                bindWallpaper(viewHolder, position);
            }
        } else {
            bindWallpaper(viewHolder, position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder adViewHolder;
        if (viewType == 0) {
            // Type 0 gets the wallpaper layout for two image columns and the larger-bounds layout
            // for any other count; every other type gets the ad layout.
            adViewHolder = new WallpaperViewHolder(AppConfig.imageColumns == 2 ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_bounds_bigger, viewGroup, false));
        } else {
            adViewHolder = new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.small_ad_large, viewGroup, false));
        }
        return adViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            adViewHolder.adContainer.removeAllViews();
            AdView adView = this.adView;
            // A banner that another ad row shows still has a parent and is left alone.
            if (adView != null && adView.getParent() == null) {
                // When AppConfig.adFailed is set, the banner is destroyed and the field is
                // cleared, so the next banner bind builds and loads a new one; otherwise it is
                // only paused until a later bind resumes it.
                if (AppConfig.adFailed) {
                    adView.destroy();
                    this.adView = null;
                } else {
                    adView.pause();
                }
            }
        }
    }
}
