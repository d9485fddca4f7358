/*
 * Reacts to a like button toggling on a favorites row: liking adds the captured item to the
 * adapter's store, and unliking removes it. Each change then shows a snackbar on the row's
 * container with the matching added or removed message.
 */
package app.gifs;

import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.like.anim.LikeCallback;

import model.HdWallpaperItem;
import com.app.gallery.wallpaper.R;

public final class FavoriteLikeCallback implements LikeCallback {
    public final FavoritesAdapter adapter;
    public final RoundedViewHolder holder;
    public final HdWallpaperItem item;

    public FavoriteLikeCallback(FavoritesAdapter favoritesAdapter, HdWallpaperItem item, RoundedViewHolder roundedViewHolder) {
        this.adapter = favoritesAdapter;
        this.item = item;
        this.holder = roundedViewHolder;
    }

    @Override // app.like.anim.LikeCallback
    public final void onLiked() {
        FavoritesAdapter adapter = this.adapter;
        // The item captured at construction is stored as is; liking twice calls addFavorite twice,
        // and what a duplicate does is left to the store.
        adapter.store.addFavorite(this.item);
        RelativeLayout container = this.holder.container;
        adapter.logger.getClass();
        AdManager.showSnackbar(container, adapter.activity.getString(R.string.added_favorites));
    }

    @Override // app.like.anim.LikeCallback
    public final void onUnliked() {
        FavoritesAdapter adapter = this.adapter;
        adapter.store.removeFavorite(this.item);
        RelativeLayout container = this.holder.container;
        adapter.logger.getClass();
        AdManager.showSnackbar(container, adapter.activity.getString(R.string.removed_favorites));
    }
}
