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

/**
 * Binds GifItem entries to GIF rows and wires like and click handling per row.
 */
public final class GifAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ItemCallback listener;
    public final AdManager logger;
    public final ArrayList items;
    public final DatabaseHelper store;

    public GifAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ItemCallback listener) {
        // Fails fast, because the database helper and ad manager both need the activity.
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
        // This value is read but has no effect on the returned count.
        int pageIndex = AppConfig.versionCode;
        return Math.min(7, this.items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int width;
        int height;
        GifViewHolder myViewHolder = (GifViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        AdManager logger = this.logger;
        // An empty or null list only logs an error, and the row is left unbound.
        if (arrayList == null || arrayList.isEmpty()) {
            logger.reportError("AdapterImageHomeGIF", "onBindViewHolder", "ARRAY_ITEM IS NULL");
        } else {
            String str = AppConfig.imageSize;
            int hashCode = str.hashCode();
            // Only the exact string "Large" picks the large dimensions, and every other value,
            // including "Normal", falls back to normal.
            if (hashCode == -1955878649) {
                str.equals("Normal");
                width = R.dimen.videoWidthNormal;
                height = R.dimen.videoHeightNormal;
            } else if (hashCode != 73190171 || !str.equals("Large")) {
                width = R.dimen.videoWidthNormal;
                height = R.dimen.videoHeightNormal;
            } else {
                width = R.dimen.videoWidthLarge;
                height = R.dimen.videoHeightLarge;
            }
            // getDimension returns pixels as a float, and the cast truncates, so 120.75 becomes
            // 120.
            int width2 = (int) this.activity.getResources().getDimension(width);
            int height2 = (int) this.activity.getResources().getDimension(height);
            ViewGroup.LayoutParams layoutParams = myViewHolder.container.getLayoutParams();
            layoutParams.width = width2;
            layoutParams.height = height2;
            myViewHolder.container.setLayoutParams(layoutParams);
            GifItem gifItem = (GifItem) arrayList.get(i);
            String str2 = gifItem.id;
            // The liked state is reset on every bind, because recycled rows keep the previous
            // item's button state.
            myViewHolder.likeButton.setLiked(this.store.isFavorite(str2));
            myViewHolder.caption.setVisibility(View.INVISIBLE);
            String str3 = gifItem.url;
            // The eye indicator appears only for status 1 and is hidden otherwise, so recycled
            // rows do not show a stale icon.
            if (gifItem.status == 1) {
                logger.getClass();
                if (AdManager.containsPair(gifItem.id, str3)) {
                    myViewHolder.thumbnail.setImageResource(R.drawable.on_eye);
                } else {
                    myViewHolder.thumbnail.setImageResource(R.drawable.off_eye);
                }
                myViewHolder.thumbnail.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.thumbnail.setVisibility(View.GONE);
            }
            // Spaces are percent-encoded before parsing, because raw spaces make the URL unusable
            // for loading.
            Uri parse = Uri.parse(str3.replace(" ", "%20"));
            Uri parse2 = Uri.parse(gifItem.previewUrl.replace(" ", "%20"));
            // The full image loads with the preview request as its thumbnail and a loading
            // drawable shown until either arrives.
            RequestBuilder<Drawable> glideRequest = Glide.with(myViewHolder.image.getContext()).as(Drawable.class).load(parse).thumbnail(Glide.with(this.activity).as(Drawable.class).load(parse2)).placeholder(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            ImageRequestListener requestListener = new ImageRequestListener(myViewHolder);
            glideRequest.listener(requestListener).into(myViewHolder.image);
            // Listeners are replaced on each bind so they capture the current item and position.
            myViewHolder.likeButton.setOnLikeListener(new GifActionCallback(this, gifItem, myViewHolder));
            myViewHolder.image.setOnClickListener(new GifItemClickListener(this, i));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GifViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_layout, viewGroup, false));
    }
}
