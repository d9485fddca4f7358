package app.gallery.tasks;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Ends a wallpaper page's spinner when its image has loaded or failed.
 */
public final class ImageLoadListener implements Callback {
    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
