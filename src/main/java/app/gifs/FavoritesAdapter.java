package app.gifs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import callback.ItemCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.HdWallpaperItem;
import com.app.gallery.wallpaper.R;

/**
 * Recycler adapter for the favourites list that interleaves banner or native ad slots between
 * content rows when AppConfig.nativeAdsEnabled is set.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter {
    public final DatabaseHelper store;
    public final ArrayList items;
    public final ItemCallback listener;
    public final FragmentActivity activity;
    public final AdManager logger;
    public AdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public FavoritesAdapter(FragmentActivity activity, ArrayList items, ItemCallback listener) {
        if (activity == null) throw new IllegalArgumentException("Context cannot be null");
        this.items = items;
        this.activity = activity;
        store = new DatabaseHelper(activity);
        logger = new AdManager(activity);
        this.listener = listener;
    }

    /**
     * Binds one content row; position is an index into items, already shifted past any ad slots by
     * onBindViewHolder. An empty or null list only reports an error and leaves the row unbound.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        RoundedViewHolder vh = (RoundedViewHolder) holder;
        if (items != null && !items.isEmpty()) {
            HdWallpaperItem item = (HdWallpaperItem) items.get(position);
            // Rows with viewType 1 show a liked or not-liked icon chosen by logger.containsPair;
            // any other value hides the icon.
            if (item.viewType == 1) {
                if (logger.containsPair(item.id, item.thumbPath))
                    vh.thumbnail.setImageResource(R.drawable.on_eye);
                else vh.thumbnail.setImageResource(R.drawable.off_eye);
                vh.thumbnail.setVisibility(View.VISIBLE);
            } else vh.thumbnail.setVisibility(View.GONE);
            vh.likeButton.setLiked(store.isLiked(item.id));
            vh.caption.setVisibility(View.INVISIBLE);
            // The overlay is 30% of the image height and pinned to the bottom, e.g. a height of
            // 500 gives an overlay 150 pixels tall.
            RelativeLayout.LayoutParams p =
                    new RelativeLayout.LayoutParams(AppConfig.cellWidth,
                            (int) (AppConfig.cellHeight * .3));
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            vh.overlay.setLayoutParams(p);
            vh.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            vh.image.setLayoutParams(
                    new RelativeLayout.LayoutParams(AppConfig.cellWidth, AppConfig.cellHeight));
            // The first run loads through Glide with a 0.1 thumbnail pass; later runs go through
            // ImageLoader with fit() and the same placeholder.
            if (AppConfig.useGlide) {
                Glide.with(vh.image.getContext()).load(item.imageUrl).thumbnail(.1f)
                        .placeholder(R.drawable.placeholder_image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(vh.image);
            } else {
                RequestCreator r = Picasso.get().load(item.imageUrl);
                r.fit();
                r.placeholder(R.drawable.placeholder_image);
                r.into(vh.image, null);
            }
            FavoriteLikeCallback likeCallback = new FavoriteLikeCallback(this, item, vh);
            vh.likeButton.setOnLikeListener(likeCallback);
            // The click listener captures the content index, not the adapter position that
            // includes ad slots.
            vh.image.setOnClickListener(new FavoriteClickListener(this, position));
        } else logger.reportError("AdapterWallpaperFav", "ShowRecycleviewImage",
                "ARRAY_ITEM IS NULL");
    }

    @Override
    public int getItemCount() {
        int count;
        if (AppConfig.nativeAdsEnabled) {
            // One ad slot is added per cellsPerAd items, e.g. 20 items with cellsPerAd 6 gives
            // 23 rows. A cellsPerAd of zero would divide by zero.
            count = items.size() + items.size() / AppConfig.cellsPerAd;
        } else count = items.size();
        return count;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        int rs = 0;
        // every (cellsPerAd + 1)-th slot holds an ad
        if (AppConfig.nativeAdsEnabled
                && position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd)
            rs = 1;
        return rs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The returned count is not used.
        getItemCount();
        if (type == 0) {
            if (AppConfig.nativeAdsEnabled) {
                // Counts the ad slots that come before position so it can be mapped back to an
                // index in items. With cellsPerAd 6, position 8 has one ad before it and binds
                // item 7.
                int adsBefore = position / (AppConfig.cellsPerAd + 1);
                // Positions below cellsPerAd have no ads before them, so adsBefore is already
                // zero there and this branch gives the same index.
                if (position >= AppConfig.cellsPerAd) bindItem(holder, position - adsBefore);
                else bindItem(holder, position);
            } else bindItem(holder, position);
        } else {
            FavoritesAdViewHolder vh = (FavoritesAdViewHolder) holder;
            // Without useMax, a single shared 300x250 AdView is reused. It is detached
            // from any earlier container before being re-added, because a View can have only one
            // parent.
            if (!AppConfig.useMax) {
                FrameLayout container = vh.adContainer;
                FragmentActivity context = activity;
                container.removeAllViews();
                if (adView == null) {
                    AdRequest request = (new AdRequest.Builder()).build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.admobBannerId);
                    adView.setAdSize(new AdSize(300, 250));
                    container.addView(adView);
                    adView.loadAd(request);
                    // If the banner fails to load, FavoritesAdListener gets control for this holder.
                    adView.setAdListener(new FavoritesAdListener(this, vh));
                } else {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) parent.removeView(adView);
                    adView.resume();
                    container.addView(adView);
                }
            } else {
                FrameLayout container = vh.adContainer;
                FragmentActivity context = activity;
                // The first bind of an ad slot creates the loader and later binds reuse it. Mode 3
                // tells SharedNativeAdListener to treat the owner as a FavoritesAdapter.
                if (nativeAdLoader == null) nativeAdLoader =
                        new MaxNativeAdLoader(AppConfig.maxNativeAdId, context);
                nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, container, 3));
                nativeAdLoader.loadAd();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder h;
        if (type == 0) {
            View v;
            // When imageColumns is 2, content rows use the alternate layout.
            if (AppConfig.imageColumns == 2) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper, parent, false);
            } else v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_bounds_bigger, parent, false);
            h = new RoundedViewHolder(v);
        } else {
            h = new FavoritesAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.small_ad_large, parent, false));
        }
        return h;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // An ad container that is recycled gives up the shared AdView. If it held the AdView (which
        // then has no parent), the AdView is paused so it can be reused, or destroyed and cleared
        // after AppConfig.adFailed so that the next bind builds a fresh one; an AdView that
        // another slot shows is left alone.
        if (holder instanceof FavoritesAdViewHolder) {
            FavoritesAdViewHolder vh = (FavoritesAdViewHolder) holder;
            vh.adContainer.removeAllViews();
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
