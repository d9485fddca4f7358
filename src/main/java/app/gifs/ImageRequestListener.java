package app.gifs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import loading.DownloadTask;
import requests.FileLoadCallback;

/**
 * This callback sets a white background on the target image once its resource is ready.
 */
public final class ImageRequestListener implements FileLoadCallback {
    public final GifViewHolder target;

    public ImageRequestListener(GifViewHolder target) {
        this.target = target;
    }


    @Override
    public boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        this.target.image.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Returning false leaves the loader's default handling of the resource in place.
        return false;
    }

    @Override
    public void onLoadFailed(DownloadTask e) {
        // Failures are only logged. The view keeps whatever the request set.
        Log.e("Glide", "Error loading GIF", e);
    }
}
