package app.gifs;

import android.graphics.drawable.Drawable;
import android.view.View;

import engine.DownloadTask;
import request.FileLoadCallback;

/**
 * Hides the progress bar when a still image is ready. A failed load leaves the bar showing.
 */
public final class ImageProgressListener implements FileLoadCallback {
    public final ImageViewHolder item;

    public ImageProgressListener(ImageViewHolder item) {
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        item.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide display the drawable as usual.
        return false;
    }

    @Override
    public final void onLoadFailed(DownloadTask task) {
    }
}
