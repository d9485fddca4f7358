/*
 * Picasso callback for the first category image load. Whether that load succeeds or fails, it
 * starts a second load of the same space-escaped URL into the same image with the small
 * placeholder. The second load has no callback, so the chain stops after one extra request.
 */
package app.gifs;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.Category;
import com.app.gallery.wallpaper.R;

public final class ImageLoadCallback implements Callback {
    public final ImageItemViewHolder holder;
    public final Category item;

    public ImageLoadCallback(Category item, ImageItemViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onError(Exception e) {
        RequestCreator r = Picasso.get().load(item.url.replace(" ", "%20"));
        r.placeholder(R.drawable.placeholdersmall);
        r.into(holder.image, null);
    }

    @Override
    public final void onSuccess() {
        RequestCreator r = Picasso.get().load(item.url.replace(" ", "%20"));
        r.placeholder(R.drawable.placeholdersmall);
        r.into(holder.image, null);
    }
}
