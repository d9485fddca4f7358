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
 * One task class with three behaviours picked by mode: 0 refreshes GIF counts, 1 saves a GIF to
 * shared storage, 2 refreshes wallpaper counts. The untyped fields change meaning per mode, so
 * every cast below depends on the mode set by the constructor.
 */
public final class DownloadTask extends AsyncTask {
    public final int mode;
    public final AppCompatActivity activity;
    public Object extra;
    public String totalDownload;
    public Object rateAvg;
    // Mode 1: the pager position of the GIF being saved, taken when the task is made.
    public int page;

    public DownloadTask(GIFsDetailsActivity activity, GIFsDetailsActivity contextToPass, String str) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.extra = new WeakReference<>(contextToPass);
        this.totalDownload = str;
        this.page = contextToPass.viewPager.getCurrentItem();
    }

    /**
     * Modes 0 and 2 get back the list position they were given as the second parameter; mode 0
     * gets null when its counts could not be read. Mode 1 gets "0" for failure, "1" for saved or
     * "2" for already present.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                super.onPostExecute(str);
                int parseInt;
                try {
                    parseInt = Integer.parseInt(str);
                } catch (NumberFormatException e10) {
                    e10.printStackTrace();
                    return;
                }
                // A position that does not parse (a failed request returns none), or falls outside
                // the list, is dropped. This matters because the list may have changed while the
                // request ran.
                ArrayList arrayList = AppConfig.interstitialQueue;
                if (parseInt >= 0 && parseInt < arrayList.size()) {
                    ((GifItem) arrayList.get(parseInt)).totalDownload = this.totalDownload;
                    ((GifItem) arrayList.get(parseInt)).avgRate = (String) this.rateAvg;

                    GIFsDetailsActivity gIFsDetailsActivity = (GIFsDetailsActivity) this.activity;
                    gIFsDetailsActivity.countText.setText(AdManager.formatCount(Double.parseDouble(this.totalDownload)));
                    // In mode 0, extra holds the caller's type string. Only non-"download" calls
                    // bump the in-memory view count and show the rating.
                    if (!((String) this.extra).equals("download")) {
                        int parseInt2 = Integer.parseInt(((GifItem) arrayList.get(parseInt)).views);
                        ((GifItem) arrayList.get(parseInt)).views = "" + (parseInt2 + 1);

                        GIFsDetailsActivity gIFsDetailsActivity2 = (GIFsDetailsActivity) this.activity;
                        gIFsDetailsActivity2.ratingBar.setRating(Float.parseFloat((String) this.rateAvg));
                    }
                    DatabaseHelper databaseHelper = gIFsDetailsActivity.databaseHelper;
                    String gid = ((GifItem) arrayList.get(parseInt)).gid;
                    String views = ((GifItem) arrayList.get(parseInt)).views;
                    String totalDownload = ((GifItem) arrayList.get(parseInt)).totalDownload;
                    // The stored views value is the in-memory count, so a non-download call, which
                    // has incremented it above, turns "5" into "6" in memory and in the table.
                    databaseHelper.executeSql("update gif set views = " + DatabaseUtils.sqlEscapeString(views) + ", total_download = " + DatabaseUtils.sqlEscapeString(totalDownload) + " where gid = " + DatabaseUtils.sqlEscapeString(gid));
                    return;
                }
                Log.e("MyTask", "Position out of bounds for Constant.arrayListGIF");
                return;
            case 1:
                final String str5 = (String) obj;
                // The activity is held weakly so the task does not keep a closed screen alive.
                // Nothing is shown once it is finishing or destroyed.
                GIFsDetailsActivity activity2 = (GIFsDetailsActivity) ((WeakReference) this.extra).get();
                if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                    // In mode 1, rateAvg holds the progress dialog created in onPreExecute. It is
                    // null if the activity was already gone at that point.
                    Dialog dialog = (ProgressDialog) this.rateAvg;
                    if (dialog != null && dialog.isShowing()) {
                        ((ProgressDialog) this.rateAvg).dismiss();
                    }
                    ArrayList arrayList2 = AppConfig.interstitialQueue;
                    // The URL is read from the page that was downloaded, even if the user swiped
                    // meanwhile.
                    final String str6 = ((GifItem) arrayList2.get(this.page)).url;
                    if ("1".equals(str5) || "2".equals(str5)) {
                        if ("save".equals(this.totalDownload)) {
                            // With "save", a result of "2" means the file already existed, so only
                            // a message is shown.
                            if ("2".equals(str5)) {
                                AdManager.showSnackbar(activity2.coordinatorLayout, activity2.getResources().getString(R.string.already_saved));
                                return;
                            }
                            final GIFsDetailsActivity gIFsDetailsActivity3 = activity2;
                            if (gIFsDetailsActivity3.adHelper.isNetworkAvailable()) {
                                GIFsDetailsActivity gIFsDetailsActivity4 = (GIFsDetailsActivity) this.activity;
                                // The follow-up mode 0 task reports the download to the server.
                                // Its second parameter is the list position, which onPostExecute
                                // parses back.
                                new DownloadTask(gIFsDetailsActivity4, "download").execute(new String[]{AppConfig.primaryBaseUrl + "api.php?vip&gif_download_id=" + ((GifItem) arrayList2.get(this.page)).gid, String.valueOf(this.page)});
                            }
                            CoordinatorLayout coordinatorLayout = gIFsDetailsActivity3.coordinatorLayout;
                            AdManager.showSnackbar(coordinatorLayout, activity2.getResources().getString(R.string.saved) + " to GalleryImages");
                            return;
                        }
                        // Any other type, after a successful save, loads the image through Glide.
                        // Spaces are encoded as %20 first.
                        com.bumptech.glide.Glide.with(activity2).download(str6.replace(" ", "%20")).listener(new ImageLoadCallback(1, activity2, str6)).submit();
                        return;
                    } else {
                        AdManager.showSnackbar(activity2.coordinatorLayout, activity2.getResources().getString(R.string.save_failed));
                        return;
                    }
                }
                return;
            default:
                String str7 = (String) obj;
                super.onPostExecute(str7);
                // A failed or empty count answer leaves totalDownload at its empty default; the page
                // then keeps what it shows.
                if (this.totalDownload.isEmpty()) {
                    return;
                }
                int parseInt3 = Integer.parseInt(str7);
                // Mode 2 does not bounds-check. A position that does not parse or is out of range
                // throws here.
                ArrayList arrayList3 = AppConfig.bannerAdQueue;
                ((HdWallpaperItem) arrayList3.get(parseInt3)).totalDownload = this.totalDownload;
                ((HdWallpaperItem) arrayList3.get(parseInt3)).avgRate = (String) this.extra;

                WallPaperDetailsActivity wallPaperDetailsActivity2 = (WallPaperDetailsActivity) this.activity;
                wallPaperDetailsActivity2.detailText.setText(AdManager.formatCount(Double.parseDouble(this.totalDownload)));
                // This second setText overwrites the formatted count with the raw server string.
                wallPaperDetailsActivity2.detailText.setText(this.totalDownload);
                // In mode 2, rateAvg holds the caller's type string and extra holds the fetched
                // rating.
                if (!((String) this.rateAvg).equals("download")) {
                    int parseInt4 = Integer.parseInt(((HdWallpaperItem) arrayList3.get(parseInt3)).views);
                    ((HdWallpaperItem) arrayList3.get(parseInt3)).views = "" + (parseInt4 + 1);
                    wallPaperDetailsActivity2.ratingBar.setRating(Float.parseFloat((String) this.extra));

                }
                DatabaseHelper databaseHelper2 = wallPaperDetailsActivity2.database;
                String str8 = ((HdWallpaperItem) arrayList3.get(parseInt3)).pid;
                String str9 = ((HdWallpaperItem) arrayList3.get(parseInt3)).views;
                String str10 = ((HdWallpaperItem) arrayList3.get(parseInt3)).totalDownload;
                String quotedPid = DatabaseUtils.sqlEscapeString(str8);
                String quotedViews = DatabaseUtils.sqlEscapeString(str9);
                String quotedTotal = DatabaseUtils.sqlEscapeString(str10);
                // The same escaped values are written to the catlist, fav and latest tables, so
                // the counts stay consistent across all three.
                databaseHelper2.executeSql("update catlist set views = " + quotedViews + ", total_download = " + quotedTotal + "  where pid = " + quotedPid);
                databaseHelper2.executeSql(QueryBuilder.builderOf("update fav set views = ", quotedViews, ", total_download = ", quotedTotal, " where pid = ").append(quotedPid).toString());
                databaseHelper2.executeSql("update latest set views = " + quotedViews + ", total_download = " + quotedTotal + " where pid = " + quotedPid);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int i10 = this.mode;
        switch (i10) {

            case 1:
                super.onPreExecute();
                GIFsDetailsActivity activity2 = (GIFsDetailsActivity) ((WeakReference) this.extra).get();
                if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                    // The dialog is stored in rateAvg so onPostExecute can dismiss it.
                    ProgressDialog progressDialog = new ProgressDialog(activity2, AlertDialog.THEME_HOLO_LIGHT);
                    this.rateAvg = progressDialog;
                    progressDialog.setMessage(activity2.getResources().getString(this.totalDownload.equals("save") ? R.string.saving : R.string.please_wait));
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
    public final Object doInBackground(Object[] objArr) {
        // This is also the loop index for the JSON parsing branches.
        int indexOf = 0;
        switch (this.mode) {

            case 0:
                String[] strArr = (String[]) objArr;
                String fetchUrl = AdManager.fetchUrl(strArr[0]);
                try {
                    // Only the last element of HD_WALLPAPER wins. On any error no position is
                    // returned, so onPostExecute keeps the item's own counts.
                    JSONArray jsonArray = new JSONObject(fetchUrl).getJSONArray("HD_WALLPAPER");
                    while (indexOf < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(indexOf);
                        this.totalDownload = jsonObject.getString("total_download");
                        this.rateAvg = jsonObject.getString("rate_avg");
                        indexOf++;
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return null;
                }
                return strArr[1];
            case 1:
                // The file name is the last path segment of the URL, after the final '/' (char
                // 47). For example, ".../gifs/a.gif" gives "a.gif".
                String str = ((String[]) objArr)[0];
                String str2 = this.totalDownload;
                GIFsDetailsActivity activity2 = (GIFsDetailsActivity) this.activity;
                String str3 = "0";
                try {
                    URL url = new URL(str);
                    String path = url.getPath();
                    String substring = path.substring(path.lastIndexOf(47) + 1);
                    // SDK 29 +
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", substring);
                        contentValues.put("mime_type", "image/gif");
                        String str4 = Environment.DIRECTORY_PICTURES;
                        int pageIndex = AppConfig.pageIndex;
                        contentValues.put("relative_path", str4 + "/GalleryImages");
                        ContentResolver contentResolver = activity2.getContentResolver();
                        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null insert means MediaStore refused the row, and the task reports
                        // failure.
                        if (insert == null) {
                            return str3;
                        }
                        try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                            try (InputStream openStream = url.openStream()) {
                                byte[] bArr = new byte[4096];
                                while (true) {
                                    int read = openStream.read(bArr);
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write(bArr, 0, read);
                                }
                                outputStream.flush();
                            }
                        } catch (IOException e) {
                            // A copy that fails leaves no empty or broken entry in the gallery.
                            contentResolver.delete(insert, null, null);
                            throw e;
                        }
                        str3 = "1";
                        return str3;
                    }
                    String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    int pageIndex2 = AppConfig.pageIndex;
                    File file = new File(absolutePath + "/GalleryImages");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, substring);
                    // On older APIs, an existing file is not downloaded again.
                    if (file2.exists()) {
                        if (str2.equals("set")) {
                            BitmapFactory.decodeFile(file2.getAbsolutePath());
                        }
                        return "2";
                    }
                    try (InputStream openStream2 = url.openStream()) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            byte[] bArr2 = new byte[4096];
                            while (true) {
                                int read = openStream2.read(bArr2);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr2, 0, read);
                            }
                            fileOutputStream.flush();
                            Uri fromFile = Uri.fromFile(file2);
                            // The broadcast makes the new file visible to gallery apps on these
                            // older versions.
                            activity2.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
                        } catch (IOException e) {
                            // A copy that breaks leaves no partial file, which a later save
                            // would take for one already saved.
                            file2.delete();
                            throw e;
                        }
                    }
                    str3 = "1";
                    return str3;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return str3;
                }

            default:
                String[] strArr2 = (String[]) objArr;
                String fetchUrl2 = AdManager.fetchUrl(strArr2[0]);

                try {
                    JSONArray jsonArray2 = new JSONObject(fetchUrl2).getJSONArray("HD_WALLPAPER");
                    while (indexOf < jsonArray2.length()) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(indexOf);
                        this.totalDownload = jsonObject2.getString("total_download");
                        this.extra = jsonObject2.getString("rate_avg");
                        indexOf++;
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                return strArr2[1];
        }
    }

    // for WallpaperDetailsActivity
    public DownloadTask(WallPaperDetailsActivity wallPaperDetailsActivity, String str) {
        super();
        this.mode = 2;
        this.activity = wallPaperDetailsActivity;
        this.totalDownload = "";
        this.extra = "";
        this.rateAvg = str;
    }

    // for GIFsDetailActivity
    public DownloadTask(GIFsDetailsActivity gIFsDetailsActivity, String str) {
        super();
        this.mode = 0;
        this.activity = gIFsDetailsActivity;
        this.totalDownload = "0";
        this.rateAvg = "4";
        this.extra = str;
    }
}
