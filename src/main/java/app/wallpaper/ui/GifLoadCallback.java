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

/**
 * Handles a downloaded GIF file in the way selected by mode.
 */
public final class GifLoadCallback implements RequestListener<File> {
    // 0: copy to cache and share, 1: download, otherwise set as GIF wallpaper
    public final int mode;
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public GifLoadCallback(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, String str, int i) {
        this.mode = i;
        this.activity = wallpaper4KDetailsActivity;
        this.fileName = str;
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        switch (this.mode) {
            case 0:
                File sourceFile = (File) obj;
                int i = Wallpaper4KDetailsActivity.DEFAULT_POSITION;
                wallpaper4KDetailsActivity.getClass();
                File file = null;
                try {
                    // Copies the source into the external cache under fileName, using a 1 KB
                    // buffer.
                    File file2 = new File(wallpaper4KDetailsActivity.getExternalCacheDir(), this.fileName);
                    FileInputStream fileInputStream = new FileInputStream(sourceFile);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(bArr);
                                // A read that returns 0 or -1 ends the copy.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                        } catch (Throwable th2) {
                            try {
                                fileOutputStream.close();
                            } catch (Throwable th3) {
                                th2.addSuppressed(th3);
                            }
                            throw th2;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th4) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                        throw th4;
                    }
                    fileInputStream.close();
                    // The file is set only after both streams close, so a partial copy is never
                    // shared.
                    file = file2;
                } catch (IOException e) {
                    e.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "saveFileToCache", e.toString());
                }
                if (file != null) {
                    wallpaper4KDetailsActivity.shareImageFile(file, "image/gif");
                }
                // Every branch returns true, including after errors, which are only reported.
                return true;
            case 1:
                try {
                    // The saved name comes from AdManager.getFileName applied to the stored value.
                    // In mode 1 that value is the full URL.
                    Wallpaper4KDetailsActivity.saveImageToStorage(wallpaper4KDetailsActivity, AdManager.readFileBytes((File) obj), "gif", AdManager.getFileName(this.fileName));
                    // The delayed follow-up runs on the main looper after one second, and only if
                    // saving succeeded.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 15), 1000L);
                } catch (IOException e3) {
                    e3.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "downloadGIF", e3.toString());
                }
                return true;
            default:
                try {
                    byte[] readFileBytes = AdManager.readFileBytes((File) obj);
                    // The result of this call is not used.
                    AdManager.getFileName(this.fileName);
                    AdManager.saveGifWallpaper(wallpaper4KDetailsActivity, readFileBytes);
                } catch (IOException e4) {
                    e4.printStackTrace();
                    wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "setGif", e4.toString());
                }
                return true;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException downloadTask, Object model, Target<File> target, boolean isFirstResource) {
        int mode = this.mode;
        return false;
    }

    private final void onShareFailed(GlideException downloadTask) {
    }

    private final void onDownloadFailed(GlideException downloadTask) {
    }

    private final void onSetGifFailed(GlideException downloadTask) {
    }
}
