/*
 * Binds GIF items into a short row that shows at most the first seven entries. Each cell is sized
 * by the configured image size, and its like state is read from the favorites store. Its GIF is
 * loaded by Glide over a preview thumbnail. Like toggles go to GifActionCallback and image taps to
 * GifItemClickListener, both built on each bind from this adapter and the row's holder or
 * position. Items with status 1 also show an eye icon whose image depends on
 * AdManager.containsPair.
 */
package app.gifs;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callback.ItemCallback;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.GifItem;

import java.util.ArrayList;
import com.app.gallery.wallpaper.R;

public final class GifAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ItemCallback listener;
    public final AdManager logger;
    public final ArrayList items;
    public final DatabaseHelper store;

    /**
     * Only the activity is checked; the list and listener are stored as given, and the store and
     * AdManager are built once here from the activity.
     */
    public GifAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ItemCallback listener) {
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.items = arrayList;
        this.activity = fragmentActivity;
        this.store = new DatabaseHelper(fragmentActivity);
        this.logger = new AdManager(fragmentActivity);
        this.listener = listener;
    }

    /**
     * A row shows at most seven items; a shorter list shows all of its items.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return Math.min(7, this.items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int widthRes;
        int heightRes;
        GifViewHolder myViewHolder = (GifViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        AdManager logger = this.logger;
        // On a null or empty list the bind only reports an error and changes no views.
        if (arrayList == null || arrayList.isEmpty()) {
            logger.reportError("AdapterImageHomeGIF", "onBindViewHolder", "ARRAY_ITEM IS NULL");
        } else {
            // Any value other than "Large" gets the normal width and height dimensions, including
            // an unknown or misspelled setting.
            String imageSize = AppConfig.imageSize;
            int hashCode = imageSize.hashCode();
            if (hashCode == -1955878649) {
                imageSize.equals("Normal");
                widthRes = R.dimen.videoWidthNormal;
                heightRes = R.dimen.videoHeightNormal;
            } else if (hashCode != 73190171 || !imageSize.equals("Large")) {
                widthRes = R.dimen.videoWidthNormal;
                heightRes = R.dimen.videoHeightNormal;
            } else {
                widthRes = R.dimen.videoWidthLarge;
                heightRes = R.dimen.videoHeightLarge;
            }
            // Dimensions come back in pixels as floats and are cut to int; the container is
            // resized on every bind because holders are reused across rows.
            int width = (int) this.activity.getResources().getDimension(widthRes);
            int height = (int) this.activity.getResources().getDimension(heightRes);
            ViewGroup.LayoutParams layoutParams = myViewHolder.container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            myViewHolder.container.setLayoutParams(layoutParams);
            GifItem gifItem = (GifItem) arrayList.get(position);
            String id = gifItem.id;
            // Favorite state is looked up by the item's id string, while the wallpaper adapter
            // passes the whole item.
            myViewHolder.likeButton.setLiked(this.store.isFavorite(id));
            // INVISIBLE hides the caption but keeps its layout space.
            myViewHolder.caption.setVisibility(View.INVISIBLE);
            String url = gifItem.url;
            // Status 1 shows the eye icon, choosing on_eye when AdManager.containsPair matches the
            // id and url and off_eye otherwise; any other status hides the icon and frees its
            // space.
            if (gifItem.status == 1) {
                logger.getClass();
                if (AdManager.containsPair(gifItem.id, url)) {
                    myViewHolder.thumbnail.setImageResource(R.drawable.on_eye);
                } else {
                    myViewHolder.thumbnail.setImageResource(R.drawable.off_eye);
                }
                myViewHolder.thumbnail.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.thumbnail.setVisibility(View.GONE);
            }
            // Only spaces are encoded before parsing, so "a b.gif" becomes "a%20b.gif"; other
            // characters pass through unchanged.
            Uri gifUri = Uri.parse(url.replace(" ", "%20"));
            Uri previewUri = Uri.parse(gifItem.previewUrl.replace(" ", "%20"));
            // The preview URL loads as a thumbnail request shown until the full GIF arrives, with
            // the loading drawable before either; the main request uses the image view's context,
            // while the thumbnail uses the activity.
            RequestBuilder<Drawable> glideRequest = Glide.with(myViewHolder.image.getContext()).as(Drawable.class).load(gifUri).thumbnail(Glide.with(this.activity).as(Drawable.class).load(previewUri)).placeholder(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            ImageRequestListener requestListener = new ImageRequestListener(myViewHolder);
            glideRequest.listener(requestListener).into(myViewHolder.image);
            // New listeners are set on every bind, replacing those from the holder's previous row,
            // so a recycled view reports its current item and position.
            myViewHolder.likeButton.setOnLikeListener(new GifActionCallback(this, gifItem, myViewHolder));
            myViewHolder.image.setOnClickListener(new GifItemClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every cell uses the same gif_layout, and viewType is not consulted.
        return new GifViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_layout, viewGroup, false));
    }
}
