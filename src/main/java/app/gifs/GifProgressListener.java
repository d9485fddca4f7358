/*
 * Glide listener for a GIF loaded into an ImageViewHolder. On success it hides the holder's
 * progress bar; on failure it only logs the error, so the progress bar stays visible. Returning
 * false from both lets Glide still place the GIF or the error drawable into the target.
 */
package app.gifs;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifProgressListener implements RequestListener<GifDrawable> {
    public final ImageViewHolder item;

    public GifProgressListener(ImageViewHolder item) {
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        item.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException task, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        Log.e("Glide", "Error loading GIF", task);
        return false;
    }
}
