package app.wallpaper.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.fragment.HomeFragment;

/**
 * End of a "today" GIF load, loaded or not: type 1 re-enables the dashboard's pin (disabled while
 * it loads), type 2 shows HomeFragment's today image. Returns false so Glide still sets the image.
 */
public final class ImageLoadListener implements RequestListener {
    public final Object owner;
    public final int type;

    public ImageLoadListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        loadEnded();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        loadEnded();
        return false;
    }

    private void loadEnded() {
        if (type == 1) {
            ((Activity_TopMain) owner).homeGifButton.setEnabled(true);
        } else {
            HomeFragment fragment = (HomeFragment) owner;
            fragment.todayProgress.setVisibility(View.GONE);
            fragment.todayImage.setVisibility(View.VISIBLE);
        }
    }
}
