/*
 * Glide listener for a still image loaded into an ImageViewHolder. Success hides the holder's
 * progress bar, while failure does nothing and leaves it showing. Both methods return false, so
 * Glide still delivers the image or the error drawable to the target.
 */
package app.gifs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageProgressListener implements RequestListener<Drawable> {
    public final ImageViewHolder item;

    public ImageProgressListener(ImageViewHolder item) {
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        item.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException task, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
