package app.gifs;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import callback.ItemCallback;
import android.view.LayoutInflater;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import model.GifItem;

import java.util.ArrayList;
import com.app.gallery.wallpaper.R;

/**
 * Adapter responsabile della visualizzazione della lista GIF nella griglia.
 * Gestisce il binding dei dati, il caricamento delle immagini (Glide) e la visualizzazione delle pubblicità.
 */
public final class GifGridAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of GifItem, indexed by data position, not by adapter position, when grid ads are
     * on.
     */
    public final ArrayList items;
    public final FragmentActivity activity;
    public final DatabaseHelper likeStore;
    public final ItemCallback clickListener;
    public final AdManager adManager;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public AdView adView;

    public GifGridAdapter(FragmentActivity fragmentActivity, ArrayList items, ItemCallback clickListener) {
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.items = items;
        this.activity = fragmentActivity;
        this.likeStore = new DatabaseHelper(fragmentActivity);
        this.adManager = new AdManager(fragmentActivity);
        this.clickListener = clickListener;
    }

    /**
     * With grid ads on, every (cellsPerAd + 1)th row is an ad slot (type 1). With cellsPerAd =
     * 4, rows 4, 9 and 14 are ads and the rest are GIFs (type 0).
     */
    @Override
    public int getItemViewType(int position) {
        if (AppConfig.gridAdsEnabled) {


            if (position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd) {
                return 1;
            }


        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;

        // The view types must match getItemViewType: 0 builds a GIF card, anything else builds an
        // ad card.
        if (viewType == 0) {
            // imageColumns picks between two GIF card layouts. Both must provide the ids
            // GifGridViewHolder looks up.
            if (AppConfig.imageColumns == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_gifs, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_gifs1, parent, false);
            }

            viewHolder = new GifGridViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_ads, parent, false);

            viewHolder = new GifAdViewHolder(view);
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        int count = getItemCount();

        int actualpost = 0;
        // This converts an adapter position to a list index by subtracting the ad rows before it.
        // With cellsPerAd = 4, position 6 has 6 / 5 = 1 ad before it, so it maps to item 5.
        int numAdBefore = position / (AppConfig.cellsPerAd + 1);
        actualpost = position - numAdBefore;

        if (viewType == 0) {
            if (AppConfig.gridAdsEnabled) {
                // Rows before the first ad slot have no ads ahead of them, so the position is
                // already the list index.
                if (position >= AppConfig.cellsPerAd) {
                    bindGifItem(holder, actualpost);
                } else {
                    bindGifItem(holder, position);
                }

            } else {
                bindGifItem(holder, position);
            }


        } else {
            GifAdViewHolder adViewHolder = (GifAdViewHolder) holder;

            // A single AdView is shared by every ad slot. It is moved into whichever slot is bound
            // now.
            if (!AppConfig.useMax) {
                adViewHolder.frame.removeAllViews();
                if (adView != null) {
                    // A view can have only one parent, so it is detached from its previous slot
                    // before being added here. Otherwise addView throws.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);

                    }
                    adView.resume();
                    adViewHolder.frame.addView(adView);
                } else {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView = new AdView(activity);
                    adView.setAdUnitId(AppConfig.admobBannerId);
                    adView.setAdSize(new AdSize(300, 250));
                    adViewHolder.frame.addView(adView);
                    adView.loadAd(adRequest);
                    // The listener is attached after loadAd and receives the failure or success
                    // callbacks for this slot's holder.
                    adView.setAdListener(new GifAdFailoverListener(this, adViewHolder));
                }
            } else {

                // The native loader is created on the first bind of an ad row and reused by the
                // later ones, so each ad is destroyed through its own loader.
                if (nativeAdLoader == null) nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, activity);
                nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, adViewHolder.frame, 1));
                nativeAdLoader.loadAd();
            }
        }
    }

    /**
     * The position is expected to already be a list index. Callers convert adapter positions
     * first.
     */
    public final void bindGifItem(final RecyclerView.ViewHolder holder, final int position) {
        final GifGridViewHolder gifViewHolder = (GifGridViewHolder) holder;
        final ArrayList list = this.items;
        // For an empty or null list, nothing is bound and the error is reported instead.
        if (list != null && !list.isEmpty()) {
            final GifItem item = (GifItem) list.get(position);
            gifViewHolder.likeButton.setLiked(likeStore.isFavorite(item.id));

            gifViewHolder.titleText.setVisibility(View.INVISIBLE);

            int downloadStatus = item.downloadType;
            String url = item.url;
            ImageView iconView = gifViewHolder.badgeIcon;
            // Only items with downloadType 1 show a badge. It shows the downloaded variant once
            // the id and url pair is recorded.
            if (downloadStatus == 1) {
                boolean linked = AdManager.containsPair(item.id, url);
                if (!linked) {
                    iconView.setImageResource((R.drawable.downloadbadge));
                } else {
                    iconView.setImageResource((R.drawable.downloadedbadge));
                }
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }


            // The overlay is square, with each side set to cellWidth pixels, and sits at the
            // bottom of the card.
            int targetWidth = AppConfig.cellWidth;
            int targetHeight = AppConfig.cellWidth;
            RelativeLayout.LayoutParams overlay1 = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
            gifViewHolder.overlay.setLayoutParams(overlay1);
            overlay1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            gifViewHolder.gifImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image is sized cellWidth wide by cellHeight high, and FIT_XY stretches the GIF
            // to fill that box.
            RelativeLayout.LayoutParams imgpar = new RelativeLayout.LayoutParams(AppConfig.cellWidth, AppConfig.cellHeight);

            gifViewHolder.gifImage.setLayoutParams(imgpar);


            // Spaces are percent-encoded before parsing. For example, "a b.gif" becomes
            // "a%20b.gif".
            String correctedUrl = url.replace(" ", "%20");
            Uri oGifUri = Uri.parse(correctedUrl);

            String thumbUrl1 = item.thumbUrl.replace(" ", "%20");
            Uri thumbUrl = Uri.parse(thumbUrl1);


            RequestBuilder<Drawable> fullRequest = Glide.with(gifViewHolder.gifImage.getContext()).as(Drawable.class).load(oGifUri);
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.activity).as(Drawable.class).load(thumbUrl);
            ImageView gifImgView = gifViewHolder.gifImage;
            fullRequest.thumbnail(thumbnailRequest).placeholder(R.drawable.placeholdersmall).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new BackgroundColorListener(gifViewHolder)).into(gifImgView);

            GifGridLikeCallback listener = new GifGridLikeCallback(this, item, gifViewHolder);
            gifViewHolder.likeButton.setOnLikeListener(listener);

            // The click listener captures the list index, not the adapter position.
            ItemClickListener viewClickListener = new ItemClickListener(this, position);
            gifImgView.setOnClickListener(viewClickListener);


        } else {
            adManager.reportError("AdapterGIFs", "ShowRecycleviewImage", "ARRAY_ITEM IS NULL");
        }
    }

    /**
     * This adds one ad row per cellsPerAd items. For example, 10 items with cellsPerAd = 4
     * give 10 + 2 = 12 rows.
     */
    @Override
    public int getItemCount() {
        if (AppConfig.gridAdsEnabled) {
            return this.items.size() + (this.items.size() / AppConfig.cellsPerAd);
        }
        return this.items.size();
    }


    /**
     * Ids are positions, so they are stable only while the list and the ad layout stay unchanged.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // The shared AdView is detached from the recycled ad card. If the card held it, it is
        // paused for reuse, or destroyed and cleared when adFailed is set, so the next bind
        // creates a new one; one that another card shows keeps its parent and is left alone.
        if (viewHolder instanceof GifAdViewHolder) {
            ((GifAdViewHolder) viewHolder).frame.removeAllViews();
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
