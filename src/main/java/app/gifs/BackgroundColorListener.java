/*
 * Glide listener for a GifGridViewHolder image. When the drawable is ready it paints the gifImage
 * background white, and when the load fails it logs the exception under the Glide tag. Both
 * callbacks return false, so Glide still sets the resource, or its error handling, on the target
 * itself.
 */
package app.gifs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BackgroundColorListener implements RequestListener<Drawable> {
    public final GifGridViewHolder view;

    public BackgroundColorListener(GifGridViewHolder view) {
        this.view = view;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.gifImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException task, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("Glide", "Error loading GIF", task);
        return false;
    }
}
