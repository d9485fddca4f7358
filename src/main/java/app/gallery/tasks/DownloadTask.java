/*
 * Runs one of three background jobs, picked by the constructor: fetching a GIF's download count
 * and average rating from the server (mode 0), saving a GIF file into Pictures/GalleryImages (mode
 * 1), or fetching a wallpaper's counts (mode 2). The shared fields hold different data in each
 * mode. The constructor fills them, doInBackground overwrites some, and onPostExecute reads them
 * on the main thread. Count results update the item at the given position in the shared AppConfig
 * list, the detail screen's label and rating, and the matching local database rows. A successful
 * "save" can start a mode 0 task to record the download.
 */
package app.gallery.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import model.GifItem;
import model.HdWallpaperItem;
import util.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so each mode casts for itself: params are always a String array, and the result
 * is a String or null.
 */
public final class DownloadTask extends AsyncTask {
    /**
     * Set only by the constructor: 0 for GIF counts, 1 for saving a GIF, 2 for wallpaper counts;
     * mode 2 runs through the default branches.
     */
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Mode 0: the action type. Mode 1: a WeakReference to the details activity, checked before any
     * UI work. Mode 2: rate_avg from the server, starting as "".
     */
    public Object extra;
    /**
     * Mode 0: total_download from the server, defaulting to "0". Mode 1: the action, such as
     * "save". Mode 2: total_download, "" until an answer arrives.
     */
    public String totalDownload;
    /**
     * Mode 0: rate_avg, defaulting to "4". Mode 1: the ProgressDialog made in onPreExecute, or
     * null if the activity was already gone. Mode 2: the action type.
     */
    public Object rateAvg;
    // Mode 1: the pager position of the GIF being saved, taken when the task is made.
    public int page;

    /**
     * Mode 1 constructor. The first activity is held strongly for background work such as the
     * content resolver and the scan broadcast. The second is held only weakly for dialog and
     * snackbar work, and the action goes into totalDownload.
     */
    public DownloadTask(GIFsDetailsActivity activity, GIFsDetailsActivity contextToPass, String action) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.extra = new WeakReference<>(contextToPass);
        this.totalDownload = action;
        this.page = contextToPass.viewPager.getCurrentItem();
    }

    /**
     * Modes 0 and 2 get back the list position they were given as the second parameter; mode 0
     * gets null when its counts could not be read. Mode 1 gets "0" for failure, "1" for saved or
     * "2" for already present.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                String gifPositionText = (String) result;
                super.onPostExecute(gifPositionText);
                int gifPosition;
                try {
                    // Integer.parseInt(null) also throws NumberFormatException, so the null result
                    // of a failed fetch ends here too.
                    gifPosition = Integer.parseInt(gifPositionText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // A position that does not parse (a failed request returns none), or falls outside
                // the list, is dropped. This matters because the list may have changed while the
                // request ran.
                ArrayList gifs = AppConfig.gifDetailsList;
                if (gifPosition >= 0 && gifPosition < gifs.size()) {
                    ((GifItem) gifs.get(gifPosition)).totalDownload = this.totalDownload;
                    ((GifItem) gifs.get(gifPosition)).avgRate = (String) this.rateAvg;

                    GIFsDetailsActivity gifActivity = (GIFsDetailsActivity) this.activity;
                    // The fetched total is parsed as a double and formatted for the count label.
                    gifActivity.countText.setText(AdManager.formatCount(Double.parseDouble(this.totalDownload)));
                    // Any type other than "download" counts as a view: the views string is parsed
                    // and raised by one, and the rating bar shows the fetched average.
                    if (!((String) this.extra).equals("download")) {
                        int viewCount = Integer.parseInt(((GifItem) gifs.get(gifPosition)).views);
                        ((GifItem) gifs.get(gifPosition)).views = "" + (viewCount + 1);

                        gifActivity.ratingBar.setRating(Float.parseFloat((String) this.rateAvg));
                    }
                    // sqlEscapeString quotes each value, so a gid of 12 is matched as '12' in the
                    // gif table.
                    DatabaseHelper databaseHelper = gifActivity.databaseHelper;
                    String gid = ((GifItem) gifs.get(gifPosition)).gid;
                    String views = ((GifItem) gifs.get(gifPosition)).views;
                    String totalDownload = ((GifItem) gifs.get(gifPosition)).totalDownload;
                    // The stored views value is the in-memory count, so a non-download call, which
                    // has incremented it above, turns "5" into "6" in memory and in the table.
                    databaseHelper.executeSql("update gif set views = " + DatabaseUtils.sqlEscapeString(views) + ", total_download = " + DatabaseUtils.sqlEscapeString(totalDownload) + " where gid = " + DatabaseUtils.sqlEscapeString(gid));
                    return;
                }
                // Also reached for negative positions such as -1.
                Log.e("MyTask", "Position out of bounds for Constant.arrayListGIF");
                return;
            case 1:
                // Mode 1: status is "0", "1" or "2" as set by doInBackground.
                final String status = (String) result;
                GIFsDetailsActivity detailsActivity = (GIFsDetailsActivity) ((WeakReference) this.extra).get();
                // When the activity is gone, the result is dropped: no dismissal, snackbar or
                // follow-up task.
                if (detailsActivity != null && !detailsActivity.isFinishing() && !detailsActivity.isDestroyed()) {
                    Dialog dialog = (ProgressDialog) this.rateAvg;
                    // The dialog is null when onPreExecute found no live activity.
                    if (dialog != null && dialog.isShowing()) {
                        ((ProgressDialog) this.rateAvg).dismiss();
                    }
                    ArrayList pagerGifs = AppConfig.gifDetailsList;
                    // The URL is read from the page that was downloaded, even if the user swiped
                    // meanwhile.
                    final String gifUrl = ((GifItem) pagerGifs.get(this.page)).url;
                    // A fresh save and an already present file both count as success.
                    if ("1".equals(status) || "2".equals(status)) {
                        // Only "save" reports to the user and records the download; every other
                        // action hands the file's URL to Glide.
                        if ("save".equals(this.totalDownload)) {
                            if ("2".equals(status)) {
                                AdManager.showSnackbar(detailsActivity.coordinatorLayout, detailsActivity.getResources().getString(R.string.already_saved));
                                return;
                            }
                            // The download is recorded through a mode 0 task of type "download".
                            // That task refreshes the counts without adding a view, and its params
                            // are a primaryBaseUrl query with this GIF's gid and the page as
                            // position. With no network nothing is recorded, yet the saved message
                            // still shows.
                            if (detailsActivity.adHelper.isNetworkAvailable()) {
                                new DownloadTask((GIFsDetailsActivity) this.activity, "download").execute(new String[]{AppConfig.primaryBaseUrl + "api.php?vip&gif_download_id=" + ((GifItem) pagerGifs.get(this.page)).gid, String.valueOf(this.page)});
                            }
                            CoordinatorLayout coordinatorLayout = detailsActivity.coordinatorLayout;
                            AdManager.showSnackbar(coordinatorLayout, detailsActivity.getResources().getString(R.string.saved) + " to GalleryImages");
                            return;
                        }
                        // Spaces are encoded before the fetch, so "my gif.gif" becomes
                        // "my%20gif.gif". The listener built with mode 1 gets the outcome along
                        // with the unencoded URL.
                        com.bumptech.glide.Glide.with(detailsActivity).download(gifUrl.replace(" ", "%20")).listener(new ImageLoadCallback(1, detailsActivity, gifUrl)).submit();
                        return;
                    } else {
                        // A "0" status, from any failure in doInBackground, shows the save-failed
                        // message.
                        AdManager.showSnackbar(detailsActivity.coordinatorLayout, detailsActivity.getResources().getString(R.string.save_failed));
                        return;
                    }
                }
                return;
            default:
                // Mode 2: result is the position text, returned even when the fetch failed.
                String wallpaperPositionText = (String) result;
                super.onPostExecute(wallpaperPositionText);
                // A failed or empty count answer leaves totalDownload at its empty default; the page
                // then keeps what it shows.
                if (this.totalDownload.isEmpty()) {
                    return;
                }
                int wallpaperPosition = Integer.parseInt(wallpaperPositionText);
                // The fetched counts go into the wallpaper at that position; in this mode extra
                // holds rate_avg.
                ArrayList wallpapers = AppConfig.wallpaperDetailsList;
                ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).totalDownload = this.totalDownload;
                ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).avgRate = (String) this.extra;

                WallPaperDetailsActivity wallpaperActivity = (WallPaperDetailsActivity) this.activity;
                wallpaperActivity.detailText.setText(AdManager.formatCount(Double.parseDouble(this.totalDownload)));
                wallpaperActivity.detailText.setText(this.totalDownload);
                // rateAvg holds the action type here; any type but "download" adds one view and
                // shows the fetched rating.
                if (!((String) this.rateAvg).equals("download")) {
                    int viewCount = Integer.parseInt(((HdWallpaperItem) wallpapers.get(wallpaperPosition)).views);
                    ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).views = "" + (viewCount + 1);
                    wallpaperActivity.ratingBar.setRating(Float.parseFloat((String) this.extra));

                }
                DatabaseHelper database = wallpaperActivity.database;
                String pid = ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).pid;
                String views = ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).views;
                String downloads = ((HdWallpaperItem) wallpapers.get(wallpaperPosition)).totalDownload;
                // Values are quoted once and reused in all three updates.
                String quotedPid = DatabaseUtils.sqlEscapeString(pid);
                String quotedViews = DatabaseUtils.sqlEscapeString(views);
                String quotedTotal = DatabaseUtils.sqlEscapeString(downloads);
                // The same pid can appear in catlist, fav and latest, and each copy gets the new
                // views and total_download.
                database.executeSql("update catlist set views = " + quotedViews + ", total_download = " + quotedTotal + "  where pid = " + quotedPid);
                database.executeSql(QueryBuilder.builderOf("update fav set views = ", quotedViews, ", total_download = ", quotedTotal, " where pid = ").append(quotedPid).toString());
                database.executeSql("update latest set views = " + quotedViews + ", total_download = " + quotedTotal + " where pid = " + quotedPid);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Only mode 1 shows anything before the work starts; other modes just call the superclass.
        switch (this.mode) {

            case 1:
                super.onPreExecute();
                GIFsDetailsActivity detailsActivity = (GIFsDetailsActivity) ((WeakReference) this.extra).get();
                if (detailsActivity != null && !detailsActivity.isFinishing() && !detailsActivity.isDestroyed()) {
                    // Kept in rateAvg so onPostExecute can dismiss it. Its text is the saving
                    // string for "save" and the please-wait string for any other action.
                    ProgressDialog progressDialog = new ProgressDialog(detailsActivity, AlertDialog.THEME_HOLO_LIGHT);
                    this.rateAvg = progressDialog;
                    progressDialog.setMessage(detailsActivity.getResources().getString(this.totalDownload.equals("save") ? R.string.saving : R.string.please_wait));
                    ((ProgressDialog) this.rateAvg).setIndeterminate(false);
                    ((ProgressDialog) this.rateAvg).show();
                    return;
                }
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // One loop counter serves whichever branch runs.
        int index = 0;
        switch (this.mode) {

            case 0:
                // Mode 0: params[0] is the URL to query and params[1] the list position text,
                // handed back unchanged on success.
                String[] gifArgs = (String[]) params;
                String gifResponse = AdManager.fetchUrl(gifArgs[0]);
                try {
                    // Only the last element of HD_WALLPAPER wins. On any error no position is
                    // returned, so onPostExecute keeps the item's own counts.
                    JSONArray jsonArray = new JSONObject(gifResponse).getJSONArray("HD_WALLPAPER");
                    while (index < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        this.totalDownload = jsonObject.getString("total_download");
                        this.rateAvg = jsonObject.getString("rate_avg");
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return gifArgs[1];
            case 1:
                // Mode 1: params[0] is the GIF's URL.
                String gifUrl = ((String[]) params)[0];
                String action = this.totalDownload;
                GIFsDetailsActivity detailsActivity = (GIFsDetailsActivity) this.activity;
                // "0" stays the answer on every path that does not reach a success return.
                String result = "0";
                try {
                    URL url = new URL(gifUrl);
                    String path = url.getPath();
                    // The name is the path after the last '/', so "/uploads/gif/cat.gif" gives
                    // "cat.gif"; getPath excludes any query string.
                    String fileName = path.substring(path.lastIndexOf(47) + 1);
                    // SDK 29 +
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The MediaStore row places the file in Pictures/GalleryImages under that
                        // name as image/gif. This branch never checks for an existing file, so "2"
                        // comes only from the older branch below.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/gif");
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/GalleryImages");
                        ContentResolver contentResolver = detailsActivity.getContentResolver();
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A refused insert means nothing was written, and the status stays "0".
                        if (uri == null) {
                            return result;
                        }
                        // Bytes are copied in 4096-byte chunks until read returns -1;
                        // try-with-resources closes both streams.
                        try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                            try (InputStream in = url.openStream()) {
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = in.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                                outputStream.flush();
                            }
                        } catch (IOException e) {
                            // A copy that fails leaves no empty or broken entry in the gallery.
                            contentResolver.delete(uri, null, null);
                            // Rethrown so the outer catch turns it into "0".
                            throw e;
                        }
                        result = "1";
                        return result;
                    }
                    // Before Android Q the file goes straight into the public
                    // Pictures/GalleryImages folder, which is created when missing.
                    String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    File dir = new File(absolutePath + "/GalleryImages");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // Presence is judged by file name alone: an existing file returns "2" without
                    // any download.
                    if (file.exists()) {
                        if (action.equals("set")) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                        return "2";
                    }
                    try (InputStream in = url.openStream()) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = in.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            fileOutputStream.flush();
                            Uri fileUri = Uri.fromFile(file);
                            // The media scanner broadcast lets gallery apps list the new file.
                            detailsActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                        } catch (IOException e) {
                            // A copy that breaks leaves no partial file, which a later save
                            // would take for one already saved.
                            file.delete();
                            throw e;
                        }
                    }
                    result = "1";
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }

            default:
                // Mode 2 makes the same request and parse as mode 0, but the rating goes into
                // extra and the position is returned even after an error.
                String[] wallpaperArgs = (String[]) params;
                String wallpaperResponse = AdManager.fetchUrl(wallpaperArgs[0]);

                try {
                    JSONArray jsonArray = new JSONObject(wallpaperResponse).getJSONArray("HD_WALLPAPER");
                    while (index < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        this.totalDownload = jsonObject.getString("total_download");
                        this.extra = jsonObject.getString("rate_avg");
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return wallpaperArgs[1];
        }
    }

    // for WallpaperDetailsActivity
    public DownloadTask(WallPaperDetailsActivity activity, String type) {
        super();
        this.mode = 2;
        this.activity = activity;
        // "" marks that no count has arrived yet; onPostExecute stops while it is still empty.
        this.totalDownload = "";
        this.extra = "";
        // Compared with "download" to decide whether the visit counts as a view.
        this.rateAvg = type;
    }

    // for GIFsDetailActivity
    public DownloadTask(GIFsDetailsActivity activity, String type) {
        super();
        this.mode = 0;
        this.activity = activity;
        // These defaults, "0" downloads and a "4" rating, stay when HD_WALLPAPER is an empty
        // array, and are then stored as the item's counts.
        this.totalDownload = "0";
        this.rateAvg = "4";
        this.extra = type;
    }
}
