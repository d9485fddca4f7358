/*
 * Runs one download-then-act job for a wallpaper. doInBackground fetches and decodes the image,
 * keeps the bitmap and any file Uri on the activity, and returns whether the action worked.
 * onPostExecute then reports on the main thread, opens the chooser for share, and for save starts
 * a DownloadTask to count the download when online. The page position is captured in the
 * constructor, so a swipe during the download still names and counts the original item.
 */
package app.gallery.tasks;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.ads.AdManager;
import app.ads.AppConfig;

/**
 * Downloads the HD wallpaper at the given URL into activity.bitmap, then by action: "save" writes
 * it to Pictures/GalleryImages and counts the download, "set" makes it the wallpaper, "share" puts
 * it in the external cache and offers it through a chooser. The file is named by the item id.
 */
public final class WallpaperActionTask extends AsyncTask<String, Void, Boolean> {
    public final WallPaperDetailsActivity activity;
    public final String action;
    public final int position;

    public WallpaperActionTask(WallPaperDetailsActivity activity, String action) {
        this.activity = activity;
        this.action = action;
        this.position = activity.viewPager.getCurrentItem();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            // Only spaces are encoded, as %20; every other character of the URL is used as given.
            InputStream in = new URL(urls[0].replace(" ", "%20")).openStream();
            activity.bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream gives null for data that is not an image, which ends the task as a
            // failure before any file is written.
            if (activity.bitmap == null) {
                return false;
            }
            String name = AppConfig.wallpaperDetailsList.get(position).id + ".jpg";
            if (action.equals("set")) {
                // set writes no file and leaves imageUri as it was, which is why the final check
                // counts set as success on its own.
                WallpaperManager.getInstance(activity).setBitmap(activity.bitmap);
            } else if (action.equals("share")) {
                File file = new File(activity.getExternalCacheDir(), name);
                OutputStream out = new FileOutputStream(file);
                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                // The authority must match a FileProvider declared for the app; if it does not,
                // getUriForFile throws IllegalArgumentException, which the catch below turns into
                // a failure.
                activity.imageUri = FileProvider.getUriForFile(activity, "com.example.wallpaper.provider", file);
            } else {
                activity.imageUri = saveToPictures(name);
            }
            // share and save succeed only with a Uri; for example, a null MediaStore insert on Q
            // returns false here.
            return activity.imageUri != null || action.equals("set");
        } catch (IOException | IllegalArgumentException e) {
            // Network, file and provider errors are logged, reported through helper.reportError
            // with the action name, and turned into a false result.
            e.printStackTrace();
            activity.helper.reportError("WallPaperDetailsActivity", action, e.toString());
            return false;
        }
    }

    /** MediaStore row on Q and later; a plain file plus a media scan below. */
    private Uri saveToPictures(String name) throws IOException {
        // On Q and later the image goes into Pictures/GalleryImages through a MediaStore row, with
        // no direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/GalleryImages");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null uri means the row was not created; nothing is written and null is returned,
            // which fails the task.
            if (uri != null) {
                OutputStream out = resolver.openOutputStream(uri);
                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            }
            return uri;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages");
        // The mkdirs result is ignored; a folder that cannot be made shows up as an IOException
        // from FileOutputStream.
        dir.mkdirs();
        File file = new File(dir, name);
        OutputStream out = new FileOutputStream(file);
        activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        Uri uri = Uri.fromFile(file);
        // The scan broadcast makes the new file visible to gallery apps on versions before Q.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri;
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Every failure shares this one generic snackbar.
        if (!done) {
            AdManager.showSnackbar(activity.rootLayout, "Something went wrong, please try again.");
        } else if (action.equals("share")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
            // Lets the receiving app read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        } else if (action.equals("set")) {
            AdManager.showSnackbar(activity.rootLayout, "Wallpaper set.");
        } else {
            AdManager.showSnackbar(activity.rootLayout, "Saved to Pictures/GalleryImages.");
            // The download count is sent only when online, as a DownloadTask of kind "download"
            // given the id URL and the captured position.
            if (activity.helper.isNetworkAvailable()) {
                new DownloadTask(activity, "download").execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.tF_4K_DOWNLOAD
                        + AppConfig.wallpaperDetailsList.get(position).id, String.valueOf(position)});
            }
        }
    }
}
