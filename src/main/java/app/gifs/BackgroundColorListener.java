package app.gifs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import engine.DownloadTask;
import request.FileLoadCallback;

/**
 * Once the GIF drawable is ready, it sets a white background behind the GIF view.
 */
public final class BackgroundColorListener implements FileLoadCallback {
    public final GifViewHolder2 view;

    public BackgroundColorListener(GifViewHolder2 view) {
        this.view = view;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        view.gifImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Returning false lets Glide still display the resource.
        return false;
    }

    @Override
    public final void onLoadFailed(DownloadTask task) {
        Log.e("Glide", "Error loading GIF", task);
    }
}
