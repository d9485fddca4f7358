/*
 * Glide listener for a GifViewHolder's image. When a load completes it sets the image background
 * to white, and when a load fails it logs the error.
 */
package app.gifs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener<Drawable> {
    public final GifViewHolder target;

    public ImageRequestListener(GifViewHolder target) {
        this.target = target;
    }


    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.target.image.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Returning false lets Glide still put the drawable on the target; true would tell Glide
        // the listener handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("Glide", "Error loading GIF", e);
        return false;
    }
}
