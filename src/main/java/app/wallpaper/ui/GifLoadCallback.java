/*
 * Handles a file that Glide has downloaded for a GIF item and does one of three things chosen by
 * mode: copy it to the external cache and share it, save it to storage, or set it as an animated
 * wallpaper. Each of these reports an IOException to the activity's helper under its own method
 * name. The listener consumes every successful load and leaves every failure to Glide.
 */
package app.wallpaper.ui;

import android.os.Handler;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.AdManager;
import util.DelayedRunnable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoadCallback implements RequestListener<File> {
    // 0: copy to cache and share, 1: download, otherwise set as GIF wallpaper
    public final int mode;
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public GifLoadCallback(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, String fileName, int mode) {
        this.mode = mode;
        this.activity = wallpaper4KDetailsActivity;
        this.fileName = fileName;
    }

    /**
     * Returning true in every mode tells Glide the file was handled here, so the target does not
     * receive it.
     */
    @Override
    public final boolean onResourceReady(File downloaded, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        switch (this.mode) {
            case 0:
                wallpaper4KDetailsActivity.getClass();
                File file = null;
                try {
                    // The cached copy is named by fileName, which ShareClickListener also checks
                    // before downloading, so a later share of the same GIF reuses this file.
                    File cacheFile = new File(wallpaper4KDetailsActivity.getExternalCacheDir(), this.fileName);
                    FileInputStream fileInputStream = new FileInputStream(downloaded);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                        try {
                            // Copies in 1024-byte chunks until read returns -1 at end of file; for
                            // example, a 2500-byte GIF takes reads of 1024, 1024 and 452 bytes.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            try {
                                fileOutputStream.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        fileOutputStream.close();
                    } catch (Throwable e) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    fileInputStream.close();
                    // Set only after both streams closed without error, so a failed copy is never
                    // shared.
                    file = cacheFile;
                } catch (IOException e) {
                    e.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "saveFileToCache", e.toString());
                }
                if (file != null) {
                    wallpaper4KDetailsActivity.shareImageFile(file, "image/gif");
                }
                return true;
            case 1:
                try {
                    // The saved name comes from getFileName applied to the source URL that the
                    // download click passed in.
                    Wallpaper4KDetailsActivity.saveImageToStorage(wallpaper4KDetailsActivity, AdManager.readFileBytes(downloaded), "gif", AdManager.getFileName(this.fileName));
                    // Runs one second later on the main thread, and only if reading and saving did
                    // not throw.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 15), 1000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "downloadGIF", e.toString());
                }
                return true;
            default:
                try {
                    byte[] bytes = AdManager.readFileBytes(downloaded);
                    AdManager.getFileName(this.fileName);
                    // The downloaded file is read fully into memory before the bytes are handed to
                    // saveGifWallpaper.
                    AdManager.saveGifWallpaper(wallpaper4KDetailsActivity, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "setGif", e.toString());
                }
                return true;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    private final void onShareFailed(GlideException e) {
    }

    private final void onDownloadFailed(GlideException e) {
    }

    private final void onSetGifFailed(GlideException e) {
    }
}
