/*
 * Glide request listener whose behaviour depends on kind. Kind 0 saves a downloaded GIF file as
 * wallpaper, kind 1 shares it, and any other kind (the pager uses 2) hides a page's progress bar.
 * target and extra are untyped and cast per kind: for 0 and 1 they are a GIFsDetailsActivity and
 * the source URL string, otherwise a DetailsPagerAdapter and a ProgressBar. IO errors in kinds 0
 * and 1 are printed and then reported through the activity's adHelper.
 */
package app.gallery.tasks;

import android.view.View;
import android.widget.ProgressBar;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

import app.ads.AdManager;

public final class ImageLoadCallback implements RequestListener {
    /**
     * Must agree with the types passed as target and extra, or the casts in the callbacks throw.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Kinds 0 and 1 ignore failures. Returning false lets Glide go on to its own failure
        // handling on the target.
        switch (this.kind) {
            case 0:
            case 1:
                return false;
            default:
                DetailsPagerAdapter detailsPagerAdapter = (DetailsPagerAdapter) this.target;
                ((GIFsDetailsActivity) detailsPagerAdapter.activity).adHelper.reportError("GIFsDetailsActivity", "ImagePagerAdapter", exception.getMessage());
                ((ProgressBar) this.extra).setVisibility(View.GONE);
                return false;
        }
    }

    private final void onCancelled(GlideException exception) {
    }

    private final void onFinished(GlideException exception) {
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 cast the resource to File, so their requests must download to a
                // file.
                File file = (File) resource;
                try {
                    GIFsDetailsActivity gifActivity = (GIFsDetailsActivity) this.target;
                    byte[] bytes = AdManager.readFileBytes(file);
                    String url = (String) this.extra;
                    AdManager.getFileName(url);
                    AdManager.saveGifWallpaper(gifActivity, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                    ((GIFsDetailsActivity) this.target).adHelper.reportError("GIFsDetailsActivity", "setGifWallpaper", e.getMessage());
                }
                // Save and share return true even after an IOException, which they report.
                return true;
            case 1:
                File gifFile = (File) resource;
                GIFsDetailsActivity gifActivity = (GIFsDetailsActivity) this.target;
                try {
                    GIFsDetailsActivity.shareImage(gifActivity, AdManager.readFileBytes(gifFile), AdManager.getFileName((String) this.extra));
                } catch (IOException e) {
                    e.printStackTrace();
                    gifActivity.adHelper.reportError("GIFsDetailsActivity", "shareGIfs", e.getMessage());
                }
                // Returning true stops Glide from passing the file to the request's target.
                return true;
            default:
                ((ProgressBar) this.extra).setVisibility(View.GONE);
                // Returning false lets Glide set the loaded resource on the page's ImageView once
                // the spinner is hidden.
                return false;
        }
    }

    public ImageLoadCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
