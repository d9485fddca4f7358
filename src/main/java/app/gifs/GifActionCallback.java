/*
 * Like-button callback for one GIF row. Liking stores the item as a favorite and unliking removes
 * it by id, both through the adapter's DatabaseHelper. Each then shows a localized snackbar
 * anchored on the row's container.
 */
package app.gifs;

import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.ads.DatabaseHelper;
import app.like.anim.LikeCallback;
import model.GifItem;
import com.app.gallery.wallpaper.R;

public final class GifActionCallback implements LikeCallback {
    public final GifAdapter controller;
    public final GifItem item;
    public final GifViewHolder target;

    public GifActionCallback(GifAdapter controller, GifItem item, GifViewHolder target) {
        this.controller = controller;
        this.item = item;
        this.target = target;
    }


    @Override
    public void onLiked() {
        DatabaseHelper store = this.controller.store;
        // The whole item is stored on like, while unlike needs only its id to remove the record.
        store.addFavorite(this.item);
        RelativeLayout parentView = this.target.container;
        String message = this.controller.activity.getString(R.string.added_to_favorites);
        AdManager.showSnackbar(parentView, message);
    }

    @Override
    public void onUnliked() {
        DatabaseHelper store = this.controller.store;
        store.removeFavorite(this.item.id);
        RelativeLayout parentView = this.target.container;
        String message = this.controller.activity.getString(R.string.removed_from_favorites);
        AdManager.showSnackbar(parentView, message);
    }
}
