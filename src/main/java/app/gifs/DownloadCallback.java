package app.gifs;

import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.like.anim.LikeCallback;
import model.GifItem;
import com.app.gallery.wallpaper.R;

/**
 * Like-button callback for GIF rows. It stores or removes the like in likeStore, then shows a
 * snackbar on the row container.
 */
public final class DownloadCallback implements LikeCallback {

    public final GifAdapter2 adapter;
    public final GifItem item;
    public final GifViewHolder2 holder;

    public DownloadCallback(GifAdapter2 adapter, GifItem item, GifViewHolder2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {
        GifAdapter2 owner = adapter;
        owner.likeStore.addLike(item);
        RelativeLayout container = holder.container;
        String message = owner.activity.getString(R.string.added_to_favorites);
        // The getClass call only dereferences appStore, so it throws if appStore is null;
        // AdManager.showSnackbar itself is called statically.
        owner.appStore.getClass();
        AdManager.showSnackbar(container, message);
    }

    @Override
    public final void onUnliked() {
        GifAdapter2 owner = adapter;
        // Unlike removes by id, whereas liking stores the whole item.
        owner.likeStore.removeLike(item.id);
        RelativeLayout container = holder.container;
        String message = owner.activity.getString(R.string.removed_from_favorites);
        owner.appStore.getClass();
        AdManager.showSnackbar(container, message);
    }
}
