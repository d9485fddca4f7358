/*
 * Handles like toggles on a wallpaper cell: liking adds the captured item to the adapter's
 * favorites store, and unliking removes it. Each change is followed by a snackbar on the cell's
 * container with the added or removed message. bindWallpaper makes a new instance on every bind,
 * so the item matches the wallpaper the cell currently shows.
 */
package app.gifs;

import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.like.anim.LikeCallback;

import model.HdWallpaperItem;
import com.app.gallery.wallpaper.R;

public final class WallpaperLikeCallback implements LikeCallback {
    public final WallpaperAdapter adapter;
    public final WallpaperViewHolder holder;
    public final HdWallpaperItem item;

    public WallpaperLikeCallback(WallpaperAdapter adapter, HdWallpaperItem item, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override // app.like.anim.LikeCallback
    public final void onLiked() {
        WallpaperAdapter wallpaperAdapter = this.adapter;
        // Each toggle writes the store at once; repeated likes call addFavorite again, and what a
        // duplicate does is left to the store.
        wallpaperAdapter.store.addFavorite(this.item);
        RelativeLayout relativeLayout = this.holder.container;
        wallpaperAdapter.logger.getClass();
        AdManager.showSnackbar(relativeLayout, wallpaperAdapter.activity.getString(R.string.added_favorites));
    }

    @Override // app.like.anim.LikeCallback
    public final void onUnliked() {
        WallpaperAdapter wallpaperAdapter = this.adapter;
        wallpaperAdapter.store.removeFavorite(this.item);
        RelativeLayout relativeLayout = this.holder.container;
        wallpaperAdapter.logger.getClass();
        AdManager.showSnackbar(relativeLayout, wallpaperAdapter.activity.getString(R.string.removed_favorites));
    }
}
