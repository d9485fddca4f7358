/*
 * Reacts to the like button of a GifGridAdapter cell. Liking stores the whole GifItem in the
 * adapter's likeStore and unliking removes it by id. Either way, a snackbar with the matching
 * string resource is shown over the holder's container, using the adapter's activity to resolve
 * the text.
 */
package app.gifs;

import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.like.anim.LikeCallback;
import model.GifItem;
import com.app.gallery.wallpaper.R;

public final class GifGridLikeCallback implements LikeCallback {

    public final GifGridAdapter adapter;
    public final GifItem item;
    public final GifGridViewHolder holder;

    public GifGridLikeCallback(GifGridAdapter adapter, GifItem item, GifGridViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {
        GifGridAdapter owner = adapter;
        owner.likeStore.addLike(item);
        RelativeLayout container = holder.container;
        String message = owner.activity.getString(R.string.added_to_favorites);
        // The getClass call only dereferences adManager, so it throws if adManager is null;
        // AdManager.showSnackbar itself is called statically.
        owner.adManager.getClass();
        AdManager.showSnackbar(container, message);
    }

    @Override
    public final void onUnliked() {
        GifGridAdapter owner = adapter;
        // Removal is keyed on item.id alone, while adding passes the full item.
        owner.likeStore.removeLike(item.id);
        RelativeLayout container = holder.container;
        String message = owner.activity.getString(R.string.removed_from_favorites);
        owner.adManager.getClass();
        AdManager.showSnackbar(container, message);
    }
}
