/*
 * Robolectric tests of the HD wallpaper screens: categories, a category's list, the three latest
 * tabs, search, the details pager (counts, rating, zoom, favourites, save, set and share), offline
 * reading from the local tables, and ad-locked items. Tests either start the launcher through
 * startMain, which restarts the content server on a copy of its data with no GIFs so the splash
 * opens MainActivity, or go straight to a category list through category(). Helpers lay out
 * recyclers so their rows exist and build touch events sent through the window, as a screen
 * delivers them. Results are read from the server's counters and request log, the app's SQLite
 * tables, AppConfig's static lists and activity fields.
 */
package hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SearchWallActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.app.gallery.wallpaper.R;
import com.app.utils.TouchImageView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.fragment.CategoriesFragment;
import app.fragment.LatestFragment;
import contentserver.ContentServer;
import model.HdWallpaperItem;
import testsupport.AppTestBase;

public class HdWallpapersTest extends AppTestBase {

    /** The launcher with a home feed that fails (the stand-in has no GIFs): the splash opens MainActivity. */
    private MainActivity startMain() throws Exception {
        // The running server is stopped and replaced, so every request after this goes to the one
        // started below.
        server.stop();
        Path dir = Files.createTempDirectory("data");
        dir.toFile().deleteOnExit();
        // Copies each file of stubs/data into the temp directory; listFiles returns null if that
        // directory is missing, which fails here.
        for (File f : new File("stubs/data").listFiles()) {
            File copy = dir.resolve(f.getName()).toFile();
            copy.deleteOnExit();
            Files.copy(f.toPath(), copy.toPath());
        }
        // An empty gifs.txt leaves the server with no GIFs, so the home feed fails.
        Files.write(dir.resolve("gifs.txt"), List.of());
        // The property is set only while the server starts, so servers started later read their
        // default data.
        System.setProperty("content.data", dir.toString());
        server = ContentServer.start(0);
        System.clearProperty("content.data");
        // Points content.server at the new server's base URL before the app is launched.
        System.setProperty("content.server", server.baseUrl());
        return (MainActivity) startApp(new Intent(Intent.ACTION_MAIN));
    }

    private static void drawer(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's action as a tap would; the idle lets the
        // fragment or activity it starts come up.
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static ArrayList<String> ids(List<?> items) {
        ArrayList<String> ids = new ArrayList<>();
        for (Object item : items) {
            // Every element must be an HdWallpaperItem; anything else throws ClassCastException.
            ids.add(((HdWallpaperItem) item).id);
        }
        return ids;
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 4000 measure and layout makes the recycler bind holders for the rows
        // that fit; a row outside that area gives null and fails on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(RecyclerView list, View child) {
        // Child coordinates are relative to the list, so the events land on the centre of that
        // row.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point reach the recycler's touch handling as a
        // tap, instead of calling the row's click listener directly.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void categoriesFromDrawer() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_cat);
        CategoriesFragment cats = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Categories load asynchronously; the adapter is set once they have arrived.
        waitFor("categories", () -> cats.catRecycler.getAdapter() != null);
        assertEquals(View.GONE, cats.progressBar.getVisibility());
        assertEquals("City", ((TextView) row(cats.catRecycler, 1).findViewById(R.id.hd_category_name)).getText().toString());
        // The cat table stores both categories, in cid order, and the last is 12 City.
        Cursor c = cats.db.rawQuery("select cid, cname from cat order by cid");
        assertEquals(2, c.getCount());
        c.moveToLast();
        assertEquals("12 City", c.getString(0) + " " + c.getString(1));
        // Tapping the City row opens its wallpapers, with cid and cname passed as extras.
        touch(cats.catRecycler, row(cats.catRecycler, 1));
        Intent next = nextStarted(main);
        assertEquals(WallpaperByCatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("cid"));
        assertEquals("City", next.getStringExtra("cname"));
    }

    private WallpaperByCatActivity category(String cid, String cname) {
        // The launch intent carries the category extras; the activity that startApp returns is the
        // category list.
        WallpaperByCatActivity list = (WallpaperByCatActivity) startApp(new Intent(Intent.ACTION_MAIN).putExtra("cid", cid).putExtra("cname", cname));
        waitFor("category wallpapers", () -> list.recyclerView.getAdapter() != null);
        return list;
    }

    private static <T extends Activity> T tapRow(Activity from, RecyclerView list, int position) {
        // Clicks the row's ad_view, idles so the tap's handling finishes, then opens whatever
        // activity that click started; the caller picks T.
        row(list, position).findViewById(R.id.ad_view).performClick();
        idle();
        return open(nextStarted(from));
    }

    @Test
    public void wallpapersOfCategoryFromSplash() {
        WallpaperByCatActivity list = category("12", "City");
        assertEquals("City", list.toolbar.getTitle().toString());
        // Category 12 holds 204, 205 and 206 in server order, and all three are stored in catlist.
        assertEquals(List.of("204", "205", "206"), ids(list.arrayList));
        // ad_image is hidden on the first row and shown on the third.
        assertEquals(View.GONE, row(list.recyclerView, 0).findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.VISIBLE, row(list.recyclerView, 2).findViewById(R.id.ad_image).getVisibility());
        assertEquals(3, list.dbHelper.rawQuery("select * from catlist where cid = '12'").getCount());
        // setup_all on the first row likes 204 in the local table and confirms with the
        // added_favorites snackbar.
        row(list.recyclerView, 0).findViewById(R.id.setup_all).performClick();
        idle();
        assertTrue(list.dbHelper.isLiked("204"));
        assertEquals(list.getString(R.string.added_favorites), snackbar(list));
        // The details screen opens on the tapped wallpaper and pages through the whole category's
        // list.
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 1);
        assertEquals("205", details.wallpaperId);
        assertEquals(List.of("204", "205", "206"), ids(AppConfig.wallpaperDetailsList));
        // The toolbar's favourite item opens FavouriteActivity.
        shadowOf(list).clickMenuItem(R.id.nav_favorite);
        assertEquals("com.app.gallery.wallpaper.Activity.FavouriteActivity", nextStarted(list).getComponent().getClassName());
    }

    private static LatestFragment tab(WallpaperActivity screen, int position) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The tab is found by its position field, not by fragment order, then waited on until
            // its adapter is set.
            if (f instanceof LatestFragment && ((LatestFragment) f).position == position) {
                LatestFragment tab = (LatestFragment) f;
                waitFor("tab " + position, () -> tab.recyclerView.getAdapter() != null);
                return tab;
            }
        }
        // Reached only if no LatestFragment for that position has been created.
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void latestMostViewedMostRatedFromDrawer() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_latest);
        WallpaperActivity screen = open(nextStarted(main));
        // The latest screen has three tabs, each with its own order of the same six wallpapers.
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        assertEquals(List.of("206", "205", "204", "203", "202", "201"), ids(tab(screen, 0).gifs));
        assertEquals(List.of("204", "201", "202", "205", "203", "206"), ids(tab(screen, 1).gifs));
        assertEquals(List.of("203", "205", "201", "204", "202", "206"), ids(tab(screen, 2).gifs));
        // All six wallpapers are stored once in the latest table.
        Cursor c = new DatabaseHelper(screen).rawQuery("select pid from latest");
        assertEquals(6, c.getCount());
        // Tapping the first row of tab 1 opens 204, that tab's first item, so details follow the
        // tab's order.
        WallPaperDetailsActivity details = tapRow(screen, tab(screen, 1).recyclerView, 0);
        assertEquals("204", details.wallpaperId);

        // Opened on the third page, the tab strip marks that page too.
        drawer(main, R.id.nav_latest);
        // The pos extra opens the screen on the third page.
        WallpaperActivity rated = open(nextStarted(main).putExtra("pos", 2));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) rated.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) rated.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void searchFromDrawer() throws Exception {
        // The search term is read from AppConfig, so it is set before the app starts.
        AppConfig.searchTerm = "city";
        MainActivity main = startMain();
        drawer(main, R.id.nav_search);
        SearchWallActivity search = open(nextStarted(main));
        waitFor("search results", () -> search.recyclerView.getAdapter() != null);
        assertEquals("city", search.toolbar.getTitle().toString());
        assertEquals(List.of("204", "205", "206"), ids(search.items));
        // The request's query ends with the term, and the results are 204, 205 and 206.
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith("search_text=city")));
        // Details from search page through the search results.
        WallPaperDetailsActivity details = tapRow(search, search.recyclerView, 1);
        assertEquals("205", details.wallpaperId);
        assertEquals(List.of("204", "205", "206"), ids(AppConfig.wallpaperDetailsList));
    }

    private static MotionEvent event(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per finger; for example event(ACTION_MOVE, 10,
        // 20, 30, 40) gives pointer 0 at (10, 20) and pointer 1 at (30, 40).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, so a POINTER_DOWN or POINTER_UP naming index 1 refers
            // to the second pair.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** One finger from (x, y) across dx, in steps, through the window. */
    private static void swipe(Activity activity, float x, float y, float dx) {
        // Sent to the activity, so the window hands the gesture to the pager before the image, as
        // on a device.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        for (int i = 1; i <= 4; i++) {
            // Four equal moves; for dx -40 the finger passes x - 10, x - 20, x - 30 and x - 40
            // before lifting at x - 40.
            activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx * i / 4, y));
        }
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + dx, y));
        idle();
    }

    /** The zoomable image of the page the pager shows. */
    private static TouchImageView shownImage(WallPaperDetailsActivity details) {
        for (int i = 0; i < details.viewPager.getChildCount(); i++) {
            View page = details.viewPager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll position;
            // pages without a touch_image are skipped.
            if (page.getLeft() == details.viewPager.getScrollX() && page.findViewById(R.id.touch_image) != null) {
                return page.findViewById(R.id.touch_image);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String snackbar(Activity activity) {
        // findViewById returns the first snackbar text in the window; when there is none the
        // result is an empty string, not null.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void detailsCountsZoomAndRating() {
        WallpaperByCatActivity list = category("11", "Abstract");
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 0);
        // The counts text reads 50 for 201, the same download count the save test expects for 201.
        waitFor("counts on the page", () -> "50".equals(details.detailText.getText().toString()));
        // Opening 201 counts one view on the server, from 300 to 301, and the new count is written
        // to its catlist row.
        assertEquals(301, server.views("201"));
        assertEquals(4.5f, details.ratingBar.getRating(), 0.01f);
        assertEquals("4.5", details.ratingText.getText().toString());
        Cursor row = details.database.rawQuery("select views from catlist where pid = '201'");
        row.moveToFirst();
        assertEquals("301", row.getString(0));

        // The rate dialog first shows the current average; three stars take the average from 4.5
        // to 4.3 on the server and on the page, and the dialog closes.
        shadowOf(details).clickMenuItem(R.id.menu_rate);
        TextView current = details.rateDialog.findViewById(R.id.dialog_rating_text);
        waitFor("current rating", () -> "4.5".equals(current.getText().toString()));
        ((RatingBar) details.rateDialog.findViewById(R.id.ratingbar)).setRating(3);
        details.rateDialog.findViewById(R.id.btnsubmit).performClick();
        waitFor("rating stored", () -> "4.3".equals(details.ratingText.getText().toString()));
        assertEquals("4.3", server.rateAvg("201"));
        assertFalse(details.rateDialog.isShowing());

        // Gestures come through the window, as a screen delivers them: the pager sees them first.
        TouchImageView image = shownImage(details);
        // Waits for the image to be decoded, so its width is known before any gesture.
        waitFor("image", () -> TouchImageView.getImageWidth(image) > 0);
        int[] at = new int[2];
        // Location in window, so the events built from it use the same coordinates the window
        // receives.
        image.getLocationInWindow(at);
        float x = at[0] + image.viewWidth / 2f, y = at[1] + image.viewHeight / 2f;
        details.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x - 20, y));
        // The second finger goes down 40 pixels from the first, with pointer index 1 shifted into
        // the action.
        details.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y));
        // Finger spacing grows from 300 to 500, 700 and 900 pixels against the starting 40, a
        // horizontal pinch that must zoom past 2 while the pager stays still.
        for (int d = 150; d <= 450; d += 100) {
            details.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - d, y, x + d, y));
        }
        details.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 450, y, x + 450, y));
        details.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x - 450, y));
        assertTrue("a horizontal pinch zooms in: " + image.currentZoom, image.currentZoom > 2f);
        assertEquals("the pager stays", 0, details.viewPager.getScrollX());
        float[] before = new float[9], after = new float[9];
        image.matrix.getValues(before);
        // A 40-pixel drag on the zoomed image pans its matrix by -40 within half a pixel and
        // leaves the pager unscrolled.
        swipe(details, x, y, -40);
        image.matrix.getValues(after);
        assertEquals("a drag pans the zoomed image", -40f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.5f);
        assertEquals(0, details.viewPager.getScrollX());
        // A full-width drag from right of centre only pans the image to its edge, so the page
        // stays 0.
        swipe(details, x + 100, y, -image.viewWidth);
        assertEquals("up to the image's edge", 0, details.viewPager.getCurrentItem());
        // Once the image is at its edge, a further drag of 0.8 of the width turns the pager to
        // page 1.
        swipe(details, x + 100, y, -image.viewWidth * 0.8f);
        assertEquals("then the page turns", 1, details.viewPager.getCurrentItem());
    }

    @Test
    public void detailsKeepTheirCountsWhenTheCountRequestFails() {
        WallpaperByCatActivity list = category("11", "Abstract");
        // The server is stopped, so the count request made on opening fails.
        server.stop();
        // The count request runs as it is made, so its answer is in before the page is read.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 0);
        idle();
        // The page keeps the list's values: rating 4.5 and 300 views, with no view added.
        assertEquals("201", details.wallpaperId);
        assertEquals("4.5", details.ratingText.getText().toString());
        assertEquals("300", AppConfig.wallpaperDetailsList.get(0).views);
    }

    private static void offline() {
        // With no active network the app treats itself as offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private long apiCalls() {
        // Only /api.php requests are counted, so image fetches do not affect the comparison.
        return server.requests().stream().filter(r -> r.startsWith("/api.php")).count();
    }

    @Test
    public void offlineReadsCatCatlistAndLatestInTheirOrders() throws Exception {
        MainActivity main = startMain();
        // While online, the categories, the first category's list and all three latest tabs are
        // loaded once, filling the cat, catlist and latest tables.
        drawer(main, R.id.nav_cat);
        CategoriesFragment cats = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitFor("categories", () -> cats.catRecycler.getAdapter() != null);
        touch(cats.catRecycler, row(cats.catRecycler, 0));
        WallpaperByCatActivity online = open(nextStarted(main));
        waitFor("category wallpapers", () -> online.recyclerView.getAdapter() != null);
        drawer(main, R.id.nav_latest);
        WallpaperActivity latest = open(nextStarted(main));
        for (int i = 0; i < 3; i++) {
            tab(latest, i);
        }

        offline();
        // The count before going offline; it must not grow while the same screens are opened
        // again.
        long asked = apiCalls();
        drawer(main, R.id.nav_cat);
        CategoriesFragment offlineCats = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Offline, categories come from the cat table in cid order: Abstract first, two in all.
        assertEquals("Abstract", ((TextView) row(offlineCats.catRecycler, 0).findViewById(R.id.hd_category_name)).getText().toString());
        assertEquals(2, offlineCats.categories.size());
        touch(offlineCats.catRecycler, row(offlineCats.catRecycler, 0));
        WallpaperByCatActivity list = open(nextStarted(main));
        // The category's wallpapers come from catlist in their stored order, and the third row
        // still shows ad_image.
        assertEquals(List.of("201", "202", "203"), ids(list.arrayList));
        assertEquals(View.VISIBLE, row(list.recyclerView, 2).findViewById(R.id.ad_image).getVisibility());
        drawer(main, R.id.nav_latest);
        WallpaperActivity screen = open(nextStarted(main));
        // Each latest tab keeps its own order when read from the latest table.
        assertEquals(List.of("206", "205", "204", "203", "202", "201"), ids(tab(screen, 0).gifs));
        assertEquals(List.of("204", "201", "202", "205", "203", "206"), ids(tab(screen, 1).gifs));
        assertEquals(List.of("203", "205", "201", "204", "202", "206"), ids(tab(screen, 2).gifs));
        // No API request was made after going offline.
        assertEquals(asked, apiCalls());
    }

    private static boolean shown(WallPaperDetailsActivity details, int id) {
        // Reads the menu the details activity keeps in its menu field; an id missing from it fails
        // on findItem.
        return details.menu.findItem(id).isVisible();
    }

    @Test
    public void lockedItemAsksForTheAdAndItsPageShowsOnlyVisit() {
        // This class has no @Before, so the static unlock list is cleared here.
        AppConfig.unlockedItems.clear();
        WallpaperByCatActivity list = category("11", "Abstract");
        // The third row of category 11 is locked: tapping it shows the ad gate, and closing the
        // gate starts nothing.
        row(list.recyclerView, 2).findViewById(R.id.ad_view).performClick();
        idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.btnParCloseDialog).performClick();
        idle();
        assertNull(shadowOf(list).getNextStartedActivity());

        // Opened from the second row, the page is free: set is shown and visit hidden.
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 1);
        assertTrue(shown(details, R.id.menu_set));
        assertFalse(shown(details, R.id.menu_visit));
        // Paging to the locked third item swaps the menu: only visit shows, and set, download,
        // share, favourite and rate all hide.
        details.viewPager.setCurrentItem(2);
        idle();
        assertTrue(shown(details, R.id.menu_visit));
        for (int id : new int[]{R.id.menu_set, R.id.menu_download, R.id.menu_share, R.id.menu_favorite, R.id.menu_rate}) {
            assertFalse(shown(details, id));
        }
        shadowOf(details).clickMenuItem(R.id.menu_visit);
        idle();
        // Confirming the gate unlocks 203: set returns, visit hides, and AdManager records 203
        // with its image URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnParDialogConfirm).performClick();
        waitFor("unlocked", () -> shown(details, R.id.menu_set));
        assertFalse(shown(details, R.id.menu_visit));
        assertTrue(AdManager.containsPair("203", server.baseUrl() + "img/hd_glow.png"));
        // The unlock holds when paging away and back.
        details.viewPager.setCurrentItem(0);
        idle();
        assertTrue(shown(details, R.id.menu_set));
        // The list now opens the third row straight into details at position 2, without the gate.
        row(list.recyclerView, 2).findViewById(R.id.ad_view).performClick();
        assertEquals("unlocked in the list too", 2, nextStarted(list).getIntExtra("pos", -1));
    }

    private static int icon(WallPaperDetailsActivity details) {
        // The resource id the favourite item's icon was created from.
        return shadowOf(details.menu.findItem(R.id.menu_favorite).getIcon()).getCreatedFromResId();
    }

    @Test
    public void favouriteAddsAndRemovesThePageShown() {
        WallpaperByCatActivity list = category("11", "Abstract");
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 0);
        // Opened on 201, the icon starts empty; one click adds 201, shows added_favorites and
        // fills the icon.
        assertEquals(R.drawable.ic_not_favorite, icon(details));
        shadowOf(details).clickMenuItem(R.id.menu_favorite);
        idle();
        assertEquals(details.getString(R.string.added_favorites), snackbar(details));
        assertEquals(R.drawable.ic_favorite_fill, icon(details));
        // Page 1 is 202, which is not a favourite, so the icon resets to empty.
        details.viewPager.setCurrentItem(1);
        idle();
        assertEquals(R.drawable.ic_not_favorite, icon(details));
        // Two quick clicks add 202 and then remove it again, ending with removed_favorites and an
        // empty icon.
        shadowOf(details).clickMenuItem(R.id.menu_favorite);
        shadowOf(details).clickMenuItem(R.id.menu_favorite);
        idle();
        waitFor("the next snackbar", () -> details.getString(R.string.removed_favorites).equals(snackbar(details)));
        assertEquals(R.drawable.ic_not_favorite, icon(details));
        // Only 201 remains in the fav table.
        assertEquals(List.of("201"), ids(details.database.getItems("fav", "")));
    }

    @Test
    public void saveSetAndShareTheWallpaperShown() throws Exception {
        WallpaperByCatActivity list = category("11", "Abstract");
        WallPaperDetailsActivity details = tapRow(list, list.recyclerView, 0);
        // Page 1 is 202, so every action below applies to it.
        details.viewPager.setCurrentItem(1);
        idle();
        // The download counts one download for 202, reaching 15, and saves under
        // Pictures/GalleryImages.
        shadowOf(details).clickMenuItem(R.id.menu_download);
        waitFor("download counted", () -> server.downloads("202") == 15);
        assertEquals("Saved to Pictures/GalleryImages.", snackbar(details));
        // The saved image is readable through imageUri and is 120 pixels wide; 201's count stays
        // at 50.
        try (InputStream in = details.getContentResolver().openInputStream(details.imageUri)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
        assertEquals(50, server.downloads("201"));

        // Sharing writes 202.jpg into the external cache and sends it through the app's
        // FileProvider, without counting another download.
        shadowOf(details).clickMenuItem(R.id.menu_share);
        Intent chooser = nextStarted(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.example.wallpaper.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(details.getExternalCacheDir(), "202.jpg").exists());
        assertEquals(15, server.downloads("202"));

        // Setting the wallpaper puts the 120-pixel image into the system slot, again without
        // counting a download.
        shadowOf(details).clickMenuItem(R.id.menu_set);
        waitFor("wallpaper set", () -> snackbar(details).equals("Wallpaper set."));
        assertEquals(120, shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(15, server.downloads("202"));
    }
}
