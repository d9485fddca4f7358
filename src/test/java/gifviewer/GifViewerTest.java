/*
 * Robolectric tests of the GIF viewer. Each test either opens it from a tap on the dashboard's
 * latest row or starts it directly, then checks what the viewer shows, what the content server
 * counts and what lands in the app's database or storage. The tests drive the app through
 * AppTestBase helpers (startApp, open, nextStarted, idle, waitFor) and read results from server
 * counters, AppConfig's static lists, SharedPreferences and fields of the viewer.
 * WallpaperManagerShadow and MovieShadow replace two platform classes for every test here;
 * MovieShadow records what the wallpaper engine decoded and how often it drew. Static state such
 * as AppConfig.unlockedItems, gifDetailsList and Build.VERSION.SDK_INT outlives a test, so several
 * tests reset or restore it.
 */
package gifviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;

import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.gif.GifWallpaperEngine;
import model.GifItem;
import testsupport.AppTestBase;

/**
 * The GIF viewer's jobs, each started by a GIF tap on the dashboard's "latest" row (ids 110 down to 101;
 * 109, 105 and 102 are VIP).
 */
@Config(shadows = {GifViewerTest.WallpaperManagerShadow.class, GifViewerTest.MovieShadow.class})
public class GifViewerTest extends AppTestBase {

    /** Robolectric 4.18.1 cannot load WallpaperManager on SDK 35 (its shadow needs WallpaperDescription). */
    @Implements(WallpaperManager.class)
    public static class WallpaperManagerShadow {
        /**
         * Each call returns a new WallpaperManager made through Shadow.newInstanceOf, so no two
         * callers share an instance.
         */
        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        /**
         * Does nothing, so code that resets the wallpaper finishes without touching any stored
         * wallpaper state.
         */
        @Implementation
        protected void clear() {
        }
    }

    /** Robolectric has no Movie decoder: this one keeps the bytes read and the GIF header's size. */
    @Implements(Movie.class)
    public static class MovieShadow {
        /**
         * The full stream that decodeStream read; width and height are parsed from it, and the
         * engine tests compare it byte for byte with the file that should have been decoded.
         */
        byte[] bytes;
        /**
         * Incremented once per draw call, so the live wallpaper test can run main-looper tasks
         * until the first frame has been drawn.
         */
        int draws;

        /**
         * Reads the stream to its end and keeps the bytes in the new movie's shadow; it never
         * returns null, so any readable stream yields a Movie.
         */
        @Implementation
        protected static Movie decodeStream(InputStream in) throws IOException {
            Movie movie = Shadow.newInstanceOf(Movie.class);
            ((MovieShadow) Shadow.extract(movie)).bytes = in.readAllBytes();
            return movie;
        }

        @Implementation
        protected int width() {
            // The GIF logical screen width is a little-endian 16-bit value at bytes 6 and 7, right
            // after the six-byte signature; for example 0x80 and 0x01 give 128 + 1 * 256 = 384.
            // Fewer than eight bytes throws ArrayIndexOutOfBoundsException.
            return (bytes[6] & 0xff) | (bytes[7] & 0xff) << 8;
        }

        @Implementation
        protected int height() {
            // Height is the little-endian value at bytes 8 and 9, read the same way as the width,
            // so a stream needs at least ten bytes.
            return (bytes[8] & 0xff) | (bytes[9] & 0xff) << 8;
        }

        /** Like Movie, a one-frame GIF (the stand-in serves those) lasts 0 ms. */
        @Implementation
        protected int duration() throws IOException {
            // The JDK's ImageIO GIF reader parses the kept bytes, so duration depends only on what
            // the engine was actually given.
            javax.imageio.ImageReader reader = javax.imageio.ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(javax.imageio.ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(bytes)));
            // getNumImages(true) scans the whole stream to count frames; any animation is reported
            // as 1000 ms whatever its real frame delays are, and a single frame as 0.
            return reader.getNumImages(true) > 1 ? 1000 : 0;
        }

        @Implementation
        protected boolean setTime(int time) {
            // Accepts any time without tracking it and always returns true.
            return true;
        }

        @Implementation
        protected void draw(Canvas canvas, float x, float y) {
            // Only counts the call; nothing is rendered and the canvas and position are ignored.
            draws++;
        }
    }

    @Before
    public void forgetUnlocks() {
        // unlockedItems is static and survives from one test to the next; without this, an ad
        // unlock in one test would leave 109 unlocked in later tests that expect it locked.
        AppConfig.unlockedItems.clear();
    }

    // Set by openFromDashboard and by the favourite test; rowItem reads it, so rowItem works only
    // after one of them has started the app.
    private Activity_TopMain dashboard;

    /** Starts the app and taps the GIF at pos of the dashboard's latest row. */
    private GIFsDetailsActivity openFromDashboard(int pos) {
        dashboard = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        // Lets the dashboard's feed load and bind the latest row, so the view holder lookup below
        // finds its item.
        idle();
        rowItem(pos).findViewById(R.id.imageView).performClick();
        // nextStarted takes the intent the dashboard recorded for the tap, and open launches the
        // viewer from it.
        GIFsDetailsActivity viewer = open(nextStarted(dashboard));
        // Lets the viewer's own loads (view count, rating, menu state) finish before the test
        // reads its fields.
        idle();
        return viewer;
    }

    private View rowItem(int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, which ends in
        // a NullPointerException here; position 0 is gid 110 and each later position one id lower.
        return dashboard.latestRecycler.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static GifItem item(int pos) {
        // The shared list the viewer pages through; its index matches the dashboard position, so
        // item(2) is gid 108, and the tests read its views and avgRate after the viewer updates
        // them.
        return AppConfig.gifDetailsList.get(pos);
    }

    private static String snackbar(Activity activity) {
        // Runs pending main-looper tasks first so a snackbar that was just posted is attached
        // before the search.
        idle();
        List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, found);
        // With several snackbars in the window the last one found in the depth-first walk is
        // taken; null means no snackbar text view exists at all.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    // Pre-order, depth-first walk that appends every view carrying the id, a parent before its
    // children.
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static boolean visible(Activity activity, int id) {
        // Reads the options menu Robolectric recorded for the activity; an id missing from the
        // menu makes findItem return null and the call fail.
        return shadowOf(activity).getOptionsMenu().findItem(id).isVisible();
    }

    private static void swipe(GIFsDetailsActivity viewer, int pos) {
        // Setting the current item and idling lets the page-change handling run, which updates the
        // title, the locked-item menu and the view count for the new page.
        viewer.viewPager.setCurrentItem(pos);
        idle();
    }

    @Test
    public void viewShowsTheTappedGifAndCountsEachView() {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("108", viewer.gifId);
        assertEquals("good night,moon", viewer.titleText.getText().toString());
        assertEquals("200", viewer.scoreText.getText().toString());
        // The count text shows the download count (33 for gid 108), filled in once the view
        // request has been answered, so waiting for it also waits for the view to be counted.
        waitFor("the view answer", () -> "33".contentEquals(viewer.countText.getText()));
        // One view moves the server's count for 108 from 200 to 201, and the viewer writes the
        // same value back into the shared list.
        assertEquals(201, server.views("108"));
        assertEquals("201", item(2).views);
        assertEquals(4.0f, viewer.ratingBar.getRating(), 0f);

        // Three taps on the image of the pager's first child, each followed by a one-second idle
        // so the sheet's animation settles, must cycle the bottom sheet through expanded, hidden
        // and collapsed.
        int[] states = new int[3];
        for (int i = 0; i < 3; i++) {
            viewer.viewPager.getChildAt(0).findViewById(R.id.gif_page_image).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            states[i] = viewer.bottomSheet.getState();
        }
        assertArrayEquals(new int[]{BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED}, states);

        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_favorite));
        // Swiping to position 3 shows gid 107, and its view is counted on the server as well.
        swipe(viewer, 3);
        assertEquals("good morning,flower", viewer.titleText.getText().toString());
        waitFor("the swipe's view", () -> server.views("107") == 46);
        // Returning to 108 counts a second view, so each time a page is shown counts, not only the
        // page the viewer opened on.
        swipe(viewer, 2);
        waitFor("the second view of 108", () -> "202".equals(item(2).views));
        // The local gif table mirrors the server: views are 202 after the two visits, and the
        // download count stays at 33 because nothing was saved.
        android.database.Cursor row = viewer.databaseHelper.rawQuery("SELECT views, total_download FROM gif WHERE gid = '108'");
        assertTrue(row.moveToFirst());
        assertEquals("202", row.getString(0));
        assertEquals("33", row.getString(1));
        row.close();
    }

    @Test
    public void anEmptyListIsReportedAndTheViewerCloses() {
        // The shared list is empty before the viewer is created, so it has nothing to show.
        AppConfig.gifDetailsList.clear();
        // Only onCreate runs; the viewer must already be finishing at that point.
        GIFsDetailsActivity viewer = Robolectric.buildActivity(GIFsDetailsActivity.class).create().get();
        assertTrue(viewer.isFinishing());
        // The empty list is also sent to the server as an error report carrying that message.
        waitFor("the error report", () -> server.errorReports().stream().anyMatch(r -> r.contains("arrayListGIF is NULL")));
    }

    @Test
    public void saveWritesTheGifToMediaStoreAndCountsTheDownload() throws Exception {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        ShadowContentResolver resolver = shadowOf(viewer.getContentResolver());
        // Resets the resolver's id counter so that the GIF's insert gets the content URI
        // registered on the next line, whose stream then captures the bytes the app writes.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);

        // On this SDK, clicking action_set_as saves through MediaStore, with no storage permission
        // involved.
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
        // The save also counts a download on the server, taking gid 108 from 33 to 34.
        waitFor("the download count", () -> server.downloads("108") == 34);
        // The first recorded insert carries the MediaStore columns: the file name from the GIF's
        // URL, the GIF MIME type and a relative path under Pictures.
        android.content.ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("gn_moon.gif", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/gif", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/GalleryImages", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The first four bytes written must be the GIF signature's start, which shows the
        // downloaded data rather than an empty or error body reached the stream.
        assertEquals("GIF8", new String(written.toByteArray(), 0, 4, "US-ASCII"));
        assertEquals("Saved to GalleryImages", snackbar(viewer));
        // The count on screen follows the new download total.
        waitFor("the count shown", () -> "34".contentEquals(viewer.countText.getText()));
    }

    /** Keeps the packages that the app grants a URI to; Robolectric's activity manager drops them. */
    @Implements(android.app.ActivityManager.class)
    public static class GrantsShadow extends org.robolectric.shadows.ShadowActivityManager {
        /**
         * Static, so the test clears it right before the share click; it holds each package passed
         * to grantUriPermission, in call order.
         */
        static final List<String> granted = new java.util.ArrayList<>();

        @Implementation
        protected static android.app.IActivityManager getService() {
            // A proxy whose methods all return default values; every call, grants included, is
            // passed on to it, so nothing else changes in the activity manager.
            android.app.IActivityManager none = org.robolectric.util.ReflectionHelpers.createNullProxy(android.app.IActivityManager.class);
            return (android.app.IActivityManager) Proxy.newProxyInstance(android.app.IActivityManager.class.getClassLoader(),
                    new Class[]{android.app.IActivityManager.class}, (proxy, method, args) -> {
                        if (method.getName().equals("grantUriPermission")) {
                            // The second argument of grantUriPermission is the target package, and
                            // that is what is kept.
                            granted.add((String) args[1]);
                        }
                        return method.invoke(none, args);
                    });
        }
    }

    @Test
    @Config(shadows = GrantsShadow.class)
    public void shareSendsTheGifThroughAChooser() {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.Share";
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), messenger);
        GrantsShadow.granted.clear();
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.share_app));
        // The share goes through a chooser that wraps the real ACTION_SEND intent.
        Intent chooser = nextStarted(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // On this SDK the GIF is shared by a content URI, not a file path.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The most recent MediaStore insert is the shared GIF, so sharing writes the file before
        // handing out its URI.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(viewer.getContentResolver()).getInsertStatements();
        assertEquals("gn_moon.gif", inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Exactly one grant, to the only registered receiver.
        assertEquals("the app that takes the share may read the GIF", List.of("com.example.messenger"), GrantsShadow.granted);
    }

    /** Below API 29 the GIF is a file: the permission comes first, a second save finds it, share uses the FileProvider. */
    @Test
    public void belowQTheGifIsAFileSavedOnceAndSharedThroughTheFileProvider() throws Exception {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        // Robolectric keeps the public Pictures folder outside its external storage root; on a device it is inside.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Kept so the finally block can put the real SDK level back; SDK_INT is static and would
        // otherwise leak into later tests.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Forces the pre-Q branch, which writes a plain file under the public Pictures directory
        // instead of inserting into MediaStore.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        try {
            // The latest dialog before the click; if it is unchanged afterwards, no download
            // progress dialog was opened.
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
            // Without storage permission the first click only requests it, with request code 102.
            assertEquals(102, shadowOf(viewer).getLastRequestedPermission().requestCode);
            // Drops any recorded intents so that the later nextStarted reads the share chooser and
            // nothing from this first click.
            shadowOf(viewer).clearNextStartedActivities();
            assertSame("no download before the permission", before, ShadowDialog.getLatestDialog());
            shadowOf(viewer.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // With both permissions granted the same click now downloads and counts a download.
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
            waitFor("the download count", () -> server.downloads("108") == 34);
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages/gn_moon.gif");
            assertEquals("GIF8", new String(Files.readAllBytes(saved.toPath()), 0, 4, "US-ASCII"));
            assertEquals("Saved to GalleryImages", snackbar(viewer));

            // The third click finds the file already present, shows already_saved and does not
            // download again, so the server count stays at 34.
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
            waitFor("the second save", () -> viewer.getString(R.string.already_saved).equals(snackbar(viewer)));
            assertEquals(34, server.downloads("108"));

            // Sharing hands out a FileProvider URI whose path ends at the saved file, rather than
            // a MediaStore URI.
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.share_app));
            Intent send = nextStarted(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.example.viewer.provider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith("/Pictures/GalleryImages/gn_moon.gif"));
        } finally {
            // Runs even when an assertion fails, so later tests see the real SDK level.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Below API 29 a transfer that breaks leaves no partial file, so the next save downloads the GIF. */
    @Test
    public void belowQABrokenTransferIsNotTakenForASavedGif() throws Exception {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Permissions are granted up front so the first click goes straight to the download.
        shadowOf(viewer.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A host that sends the GIF's first bytes, then drops the connection.
        com.sun.net.httpserver.HttpServer broken = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Answers 200 with response length 0, which means a body of unknown length, sends the
        // first six bytes of a GIF, then throws so the exchange is cut before the body ends.
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("GIF89a".getBytes("US-ASCII"));
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        broken.start();
        // The original item is kept so it can be put back both in the test and in the finally
        // block.
        GifItem gif = item(2);
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        try {
            // A copy of gid 108 whose only difference is the URL of the broken host on its bound
            // port.
            AppConfig.gifDetailsList.set(2, new GifItem(gif.id, "http://127.0.0.1:" + broken.getAddress().getPort() + "/gn_moon.gif",
                    gif.thumbUrl, gif.views, gif.totalRate, gif.avgRate, gif.totalDownload, gif.tags, gif.vip));
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
            // The broken transfer must end with save_failed.
            waitFor("the failed save", () -> viewer.getString(R.string.save_failed).equals(snackbar(viewer)));
            // No file, not even a partial one, may remain under the target name after the failure.
            assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages/gn_moon.gif").exists());

            // With the real URL back, a new save must download and count; if a partial file had
            // been left, this save would find it and skip the download.
            AppConfig.gifDetailsList.set(2, gif);
            assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_set_as));
            waitFor("the download count", () -> server.downloads("108") == 34);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
            // Restores the shared list and stops the host even when an assertion failed earlier;
            // stop(0) does not wait for open exchanges.
            AppConfig.gifDetailsList.set(2, gif);
            broken.stop(0);
        }
    }

    @Test
    public void setAsLiveWallpaperSavesTheGifAndTheEngineDrawsIt() throws Exception {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        // The code_copy item starts the system's live wallpaper picker, naming the app's GIF
        // wallpaper service as the component.
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.code_copy));
        Intent change = nextStarted(viewer);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
        assertEquals(SetGIFAsWallpaperService.class.getName(), ((android.content.ComponentName)
                change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        android.content.SharedPreferences prefs = viewer.getSharedPreferences("status_app", 0);
        // The download finishes after the picker starts, so the test waits until both the
        // status_app preferences and AppConfig hold the saved location.
        waitFor("the saved path", () -> prefs.getString("gif_name", null) != null && AppConfig.gifFolderPath != null);
        // The preferences store the folder under path and the file name under gif_name; the file
        // must sit in Pictures/GalleryImages, and AppConfig must point at the same file.
        File saved = new File(prefs.getString("path", null), prefs.getString("gif_name", null));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages"),
                saved.getParentFile());
        assertEquals(saved, new File(AppConfig.gifFolderPath, AppConfig.gifFileName));

        int[] posted = new int[1];
        // A SurfaceHolder proxy: lockCanvas returns a fresh Canvas, each unlockCanvasAndPost is
        // counted, and every other method returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SurfaceHolder.class},
                (proxy, method, args) -> {
                    posted[0] += method.getName().equals("unlockCanvasAndPost") ? 1 : 0;
                    return method.getName().equals("lockCanvas") ? new Canvas() : null;
                });
        GifWallpaperEngine engine = startEngine(holder);
        MovieShadow movie = Shadow.extract(engine.movie);
        // The engine decoded exactly the file the viewer saved.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), movie.bytes);
        // A 128 by 256 surface must give scale 4 and a horizontal offset of -16 for the saved
        // GIF's header size, as the engine computes them from the surface and the movie.
        engine.onSurfaceChanged(holder, 0, 128, 256);
        assertEquals(4f, engine.scale, 0f);
        assertEquals(-16f, engine.offsetX, 0f);
        idle();
        // Becoming visible starts the engine's draw loop on the main looper.
        engine.onVisibilityChanged(true);
        // The saved GIF has one frame, so the movie lasts 0 ms: the draw loop still runs.
        // Tasks that the viewer's loads post meanwhile run first; the draw reposts itself, so no idle() here.
        for (int i = 0; i < 50 && movie.draws == 0; i++) {
            // Runs one task at a time, up to 50, until the first draw; a full idle would keep
            // running the self-reposting draw.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // Exactly one frame was drawn and one canvas posted, so each frame locks, draws and posts
        // once.
        assertEquals(1, movie.draws);
        assertEquals(1, posted[0]);
        // Hiding the engine again keeps its reposting loop from running into later tasks.
        engine.onVisibilityChanged(false);
    }

    private GifWallpaperEngine startEngine(SurfaceHolder holder) {
        // Builds and creates the wallpaper service, then asks it for its engine, which must be a
        // GifWallpaperEngine.
        SetGIFAsWallpaperService service = Robolectric.buildService(SetGIFAsWallpaperService.class).create().get();
        GifWallpaperEngine engine = (GifWallpaperEngine) service.onCreateEngine();
        // onCreate comes before onSurfaceCreated, as the system calls them; the fallback test
        // passes a null holder and only reads engine.movie afterwards.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        return engine;
    }

    /** In a new process the saved path is unset: the engine reads status_app, then the bundled GIF. */
    @Test
    public void theEngineFallsBackToThePreferencesThenTheBundledGif() throws Exception {
        // Clearing both static fields mimics a new process where nothing has been saved in memory
        // yet.
        AppConfig.gifFolderPath = null;
        AppConfig.gifFileName = null;
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir(null);
        // Ten bytes are enough for MovieShadow, which reads the size from bytes 6 to 9.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 3, 0, 2, 0};
        Files.write(new File(dir, "kept.gif").toPath(), gif);
        // commit writes synchronously, so the engine created on the next line sees the path and
        // name.
        app.getSharedPreferences("status_app", 0).edit().putString("path", dir.getPath()).putString("gif_name", "kept.gif").commit();
        // The engine reads status_app and decodes exactly the file it names.
        assertArrayEquals(gif, ((MovieShadow) Shadow.extract(startEngine(null).movie)).bytes);

        // With no saved path at all, the engine falls back to the GIF bundled in the app's assets.
        app.getSharedPreferences("status_app", 0).edit().clear().commit();
        byte[] bundled = app.getAssets().open("default_image.gif").readAllBytes();
        assertArrayEquals(bundled, ((MovieShadow) Shadow.extract(startEngine(null).movie)).bytes);
    }

    @Test
    public void favouriteFollowsTheRowHeartAndTheMenu() {
        dashboard = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        idle();
        // The heart on the dashboard row adds gid 108 to favourites without opening the viewer.
        rowItem(2).findViewById(R.id.setup_like_button).performClick();
        // A separate helper on the app's database, used to check each change the screens make.
        DatabaseHelper db = new DatabaseHelper(dashboard);
        assertTrue(db.isFavorite("108"));
        assertEquals("Added to favorites", snackbar(dashboard));

        rowItem(2).findViewById(R.id.imageView).performClick();
        GIFsDetailsActivity viewer = open(nextStarted(dashboard));
        idle();
        Menu menu = shadowOf(viewer).getOptionsMenu();
        // The viewer's favourite icon reflects the state set on the dashboard.
        assertEquals(R.drawable.ic_favorite, shadowOf(menu.findItem(R.id.action_favorite).getIcon()).getCreatedFromResId());
        // One click removes the favourite and switches the icon to its empty form.
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_favorite));
        assertFalse(db.isFavorite("108"));
        assertEquals(R.drawable.ic_favorite_void, shadowOf(menu.findItem(R.id.action_favorite).getIcon()).getCreatedFromResId());
        // The icon must be a BitmapDrawable, that is, loaded from an image file.
        assertTrue("art is an image file", menu.findItem(R.id.action_favorite).getIcon() instanceof android.graphics.drawable.BitmapDrawable);
        // The dashboard's snackbar may still be current, so the test waits for the viewer's own
        // message.
        waitFor("the snackbar after the dashboard's", () -> "Removed from favorites".equals(snackbar(viewer)));
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_favorite));
        waitFor("the next snackbar", () -> "Added to favorites".equals(snackbar(viewer)));
        // Adding again stores the GIF's id in the favourites list, not in the HD wallpapers' liked
        // table.
        assertEquals("108", ((GifItem) db.getFavorites().get(0)).id);
        assertFalse("a GIF id must not reach the HD table", db.isLiked("108"));

        // The dashboard's latest grid shows the heart for 108 filled, and tapping it removes the
        // favourite there too.
        dashboard.findViewById(R.id.mLatest).performClick();
        Activity grid = open(nextStarted(dashboard));
        idle();
        com.like.LikeButton heart = ((RecyclerView) grid.findViewById(R.id.rv_category_item))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button_like);
        assertTrue(heart.isLiked());
        heart.performClick();
        assertFalse(db.isFavorite("108"));
        waitFor("the grid's snackbar", () -> "Removed from favorites".equals(snackbar(grid)));
    }

    @Test
    public void rateShowsTheCurrentRatingAndSendsTheStars() {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        // The rating item opens a dialog whose text shows the current average fetched from the
        // server.
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_rating));
        TextView current = viewer.ratingDialog.findViewById(R.id.tv_rating);
        RatingBar stars = viewer.ratingDialog.findViewById(R.id.dialog_ratingBar);
        waitFor("the current rating", () -> "4.0".contentEquals(current.getText()));
        // Two stars are sent; once the server has answered, the dialog closes and no progress
        // dialog stays on screen.
        stars.setRating(2f);
        viewer.ratingDialog.findViewById(R.id.dialog_rating_button).performClick();
        waitFor("the rating answer", () -> !viewer.ratingDialog.isShowing());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        // The server's average for 108 drops from 4.0 to 3.8, and the viewer writes 3.8 into the
        // shared list.
        assertEquals("3.8", server.rateAvg("108"));
        assertEquals("3.8", item(2).avgRate);
        assertEquals("Thank you for rating", snackbar(viewer));
    }

    @Test
    public void zeroStarsOrNoNetworkSendNoRating() {
        GIFsDetailsActivity viewer = openFromDashboard(2);
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_rating));
        RatingBar stars = viewer.ratingDialog.findViewById(R.id.dialog_ratingBar);
        // Zero stars is refused in the app with select_rating, before anything is sent.
        stars.setRating(0f);
        viewer.ratingDialog.findViewById(R.id.dialog_rating_button).performClick();
        assertEquals(viewer.getString(R.string.select_rating), snackbar(viewer));

        stars.setRating(3f);
        // With no active network the app shows no_internet; no request carries a rate parameter,
        // and the average stays 4.0.
        shadowOf((ConnectivityManager) viewer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        viewer.ratingDialog.findViewById(R.id.dialog_rating_button).performClick();
        waitFor("the next snackbar", () -> viewer.getString(R.string.no_internet).equals(snackbar(viewer)));
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("&rate=")));
        assertEquals("4.0", server.rateAvg("108"));
    }

    @Test
    public void aLockedGifOffersOnlyTheAdUntilItRewards() {
        GIFsDetailsActivity viewer = openFromDashboard(1);
        // Position 1 is gid 109, one of the VIP items, which needs an ad before it can be used.
        assertEquals(1, item(1).rewardRequired);
        // A locked page shows only the unlock item; save, share, live wallpaper, favourite and
        // rate are all hidden.
        assertTrue(visible(viewer, R.id.action_resolution));
        assertFalse(visible(viewer, R.id.action_set_as) || visible(viewer, R.id.share_app) || visible(viewer, R.id.code_copy)
                || visible(viewer, R.id.action_favorite) || visible(viewer, R.id.action_rating));

        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_resolution));
        // Confirming the dialog grants the reward, which records 109 as the first unlocked item;
        // the list is empty before this because of forgetUnlocks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnParDialogConfirm).performClick();
        idle();
        assertEquals("109", AppConfig.unlockedItems.get(0).id);
        // Once unlocked, the menu swaps back: the unlock item hides and every action shows.
        assertFalse(visible(viewer, R.id.action_resolution));
        assertTrue(visible(viewer, R.id.action_set_as) && visible(viewer, R.id.share_app) && visible(viewer, R.id.code_copy)
                && visible(viewer, R.id.action_favorite) && visible(viewer, R.id.action_rating));
    }

    @Test
    public void theLockFollowsThePageShown() {
        GIFsDetailsActivity viewer = openFromDashboard(0);
        // Position 0 is gid 110, not VIP, so the unlock item is hidden.
        assertFalse(visible(viewer, R.id.action_resolution));
        swipe(viewer, 1);
        assertTrue(visible(viewer, R.id.action_resolution));
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.action_resolution));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnParDialogConfirm).performClick();
        idle();
        // Position 5 is gid 105, also VIP; unlocking 109 does not unlock it.
        swipe(viewer, 5);
        assertTrue("another locked GIF stays locked", visible(viewer, R.id.action_resolution));
        // Back on 109 the unlock is remembered, so its actions show again.
        swipe(viewer, 1);
        assertFalse(visible(viewer, R.id.action_resolution));
        assertTrue(visible(viewer, R.id.action_set_as));
    }
}
