package app.gifs;

import android.util.Log;
import android.view.View;

import engine.DownloadTask;
import gif.ImageModel;
import request.FileLoadCallback;

/**
 * Glide callback that hides the row's progress bar once the GIF is ready and logs load failures.
 */
public final class GifProgressListener implements FileLoadCallback {
    public final ImageViewHolder item;

    public GifProgressListener(ImageViewHolder item) {
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        ImageModel gif = (ImageModel) resource;
        item.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still set the resource on the target.
        return false;
    }

    @Override
    public final void onLoadFailed(DownloadTask task) {
        Log.e("Glide", "Error loading GIF", task);
    }
}
