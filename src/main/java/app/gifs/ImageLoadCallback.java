package app.gifs;

import imageloader.ImageCallback;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import model.Category;

/**
 * Fallback for ImageLoader failures: it retries the same URL with spaces encoded and shows a
 * different placeholder.
 */
public final class ImageLoadCallback implements ImageCallback {
    public final ImageItemViewHolder holder;
    public final Category item;

    public ImageLoadCallback(Category item, ImageItemViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onError() {
        // onError and onNotFound take the same retry path.
        ImageRequest r = ImageLoader.getInstance().load(item.url.replace(" ", "%20"));
        r.placeholder(2131231214);
        r.into(holder.image, null);
    }

    @Override
    public final void onNotFound() {
        ImageRequest r = ImageLoader.getInstance().load(item.url.replace(" ", "%20"));
        r.placeholder(2131231214);
        r.into(holder.image, null);
    }
}
