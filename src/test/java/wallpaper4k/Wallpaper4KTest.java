/*
 * Drives the 4K wallpaper screens end to end against the content server: the dashboard opens the
 * photo/live grid or a details screen, and each test clicks through them and checks what the app
 * did. Every step that loads, saves or counts runs in the background, so the tests poll with
 * waitFor until the server's counters, the shadow WallpaperManager, the shadow ContentResolver or
 * the toasts show the result. The grid lists live in static AppConfig fields, so they are emptied
 * before each test and the reward and screen flags are reset after it. The private helpers chain
 * together: photoDetails goes through openGrid, tab and tile, and the tests build on those
 * helpers.
 */
package wallpaper4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppConfig;
import app.gallery.WallpaperGridFragment;
import app.gifs.ImageViewHolder;
import model.WallpaperItem;
import testsupport.AppTestBase;

/**
 * 4K wallpapers from the dashboard: the photo/live grids, the details screen and the rewarded unlock.
 * Wallpapers set are read back from Robolectric's WallpaperManager (it needs the test-only
 * android.app.wallpaper.WallpaperDescription placeholder on SDK 35).
 */
public class Wallpaper4KTest extends AppTestBase {

    @Before
    public void clearLists() {
        // Empty lists let openGrid's wait tell this test's load apart from lists that an earlier
        // test left in these shared statics.
        AppConfig.photoGridItems = new ArrayList();
        AppConfig.liveGridItems = new ArrayList();
    }

    /**
     * The flags are static, so a rewarded unlock or a large-screen layout from one test would
     * otherwise carry into the next.
     */
    @After
    public void clearFlags() {
        AppConfig.userRewarded = false;
        AppConfig.largeScreen = false;
    }

    /**
     * Goes from the splash to the dashboard, clicks the given button and opens the grid that the
     * click started. It returns only after both the photo list and the live list have arrived,
     * because the grid's tabs read them.
     */
    private Activity4KWallpaper openGrid(int button) {
        Activity dashboard = startApp(new Intent(Intent.ACTION_MAIN));
        dashboard.findViewById(button).performClick();
        Activity4KWallpaper grid = open(nextStarted(dashboard));
        waitFor("4K lists", () -> !AppConfig.photoGridItems.isEmpty() && !AppConfig.liveGridItems.isEmpty());
        return grid;
    }

    /**
     * Looks up a grid tab by the fragment's own position field rather than by its order in the
     * fragment manager, and fails the test if no such tab exists.
     */
    private static WallpaperGridFragment tab(Activity4KWallpaper grid, int pos) {
        for (Fragment f : grid.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperGridFragment && ((WallpaperGridFragment) f).position == pos) {
                return (WallpaperGridFragment) f;
            }
        }
        throw new AssertionError("no tab " + pos);
    }

    /**
     * A RecyclerView that has never been laid out has no view holders. Measuring and laying it out
     * on a 1080×1920 frame binds the visible rows, so the lookup returns a holder instead of null.
     */
    private static ImageViewHolder tile(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (ImageViewHolder) list.findViewHolderForAdapterPosition(pos);
    }

    /**
     * Opens the photo tab (tab 0) and clicks the tile at pos, so the details screen starts on that
     * item. The tile must fall inside the 1920-pixel frame.
     */
    private Wallpaper4KDetailsActivity photoDetails(int pos) {
        Activity4KWallpaper grid = openGrid(R.id.m4K);
        tile(tab(grid, 0).recyclerView, pos).thumbnail.performClick();
        return open(nextStarted(grid));
    }

    /**
     * Reaches a live item's details through the dashboard's own live row instead of the grid.
     * idle() lets the row bind before its holder is looked up, and the extras are checked before
     * the screen opens.
     */
    private Wallpaper4KDetailsActivity liveDetailsFromDashboardRow(int pos) {
        Activity_TopMain dashboard = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        idle();
        ImageViewHolder holder = (ImageViewHolder) dashboard.liveRecycler.findViewHolderForAdapterPosition(pos);
        holder.thumbnail.performClick();
        Intent next = nextStarted(dashboard);
        assertEquals(pos, next.getIntExtra("POSITION", -1));
        assertEquals("live", next.getStringExtra("imgType"));
        return open(next);
    }

    /**
     * Returns the bitmap the shadow WallpaperManager stored for FLAG_SYSTEM or FLAG_LOCK, or null
     * while nothing has been set for that flag.
     */
    private static Bitmap wallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
    }

    /**
     * Dialogs are shown from posted work, so the looper runs before the latest one is read.
     */
    private static android.app.Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the values of the most recent insert into the activity's resolver. It throws if
     * nothing has been inserted yet.
     */
    private static ContentValues lastInsert(Activity activity) {
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    /**
     * The stream is registered before the click, under the media URI with the given insert number
     * appended, so the bytes the app writes for that insert land in out.
     */
    private static java.io.ByteArrayOutputStream savedBytes(Activity activity, int insert) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + insert), out);
        return out;
    }

    /**
     * Sharing goes through a chooser, so the send intent is taken from its EXTRA_INTENT after
     * checking the action.
     */
    private static Intent sharedIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The m4Kwalls button opens the grid on tab 1 (live), while the photo tab keeps two columns.
     * The checks on position 0 and 1 show that an open photo has no type or like icon and a locked
     * one shows the like icon.
     */
    @Test
    public void gridsFromDashboardButtonShowPhotosAndLiveAndOpenDetails() {
        Activity4KWallpaper grid = openGrid(R.id.m4Kwalls);
        androidx.viewpager.widget.ViewPager pager = grid.findViewById(R.id.pager_4k);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) grid.findViewById(R.id.tabs)).getSelectedTabPosition());

        WallpaperGridFragment photos = tab(grid, 0);
        assertEquals(2, photos.layoutManager.getSpanCount());
        assertEquals(4, photos.recyclerView.getAdapter().getItemCount());
        ImageViewHolder open = tile(photos.recyclerView, 0);
        ImageViewHolder locked = tile(photos.recyclerView, 1);
        assertEquals("Mountain Dawn", open.title.getText().toString());
        assertEquals(View.GONE, open.typeIcon.getVisibility());
        assertEquals(View.GONE, open.likeIcon.getVisibility());
        assertEquals("Ocean Blue", locked.title.getText().toString());
        assertEquals(View.VISIBLE, locked.likeIcon.getVisibility());

        WallpaperGridFragment live = tab(grid, 1);
        ImageViewHolder rain = tile(live.recyclerView, 1);
        assertEquals(3, live.recyclerView.getAdapter().getItemCount());
        assertEquals("Rain Loop", rain.title.getText().toString());
        assertEquals(View.VISIBLE, rain.typeIcon.getVisibility());
        assertEquals(View.VISIBLE, rain.likeIcon.getVisibility());

        // Clicking a live tile passes the whole live list along with the position, so the details
        // screen can page through it. Item 1 there has id 306.
        rain.thumbnail.performClick();
        Intent details = nextStarted(grid);
        assertEquals(Wallpaper4KDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("POSITION", -1));
        assertEquals("live", details.getStringExtra("imgType"));
        List<WallpaperItem> array = (List<WallpaperItem>) details.getSerializableExtra("array");
        assertEquals("306", array.get(1).id);
        assertEquals(3, array.size());
    }

    /**
     * Every action on the details screen is checked twice: once for its visible effect and once
     * for the per-id counter on the server, which is item 303 at position 2.
     */
    @Test
    public void photoDetailsAppliesDownloadsSharesAndCountsWithTheItemsId() {
        Wallpaper4KDetailsActivity details = photoDetails(2);
        assertEquals(4, details.viewPager.getAdapter().getCount());
        assertEquals(2, details.viewPager.getCurrentItem());
        waitFor("view counted", () -> server.views("303") == 211);
        // Each button's label is the second child of the button's parent, and the labels are
        // checked in the same order as the buttons.
        View[] buttons = {details.shareButton, details.downloadButton, details.applyButton, details.detailsButton};
        String[] words = {"Share", "Download", "Apply", "Details"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(words[i], ((TextView) ((ViewGroup) buttons[i].getParent()).getChildAt(1)).getText().toString());
        }

        details.applyButton.performClick();
        assertEquals(details.choiceDialog, latestDialog());
        // Choice 0 sets the home screen only, as applyChoicesSetHomeLockOrBothScreens shows, so
        // FLAG_SYSTEM is the flag to wait for.
        details.choiceDialog.getListView().performItemClick(null, 0, 0);
        waitFor("wallpaper set", () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        waitFor("set toast", () -> "Wallpaper set successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("set counted", () -> server.sets("303") == 31);

        java.io.ByteArrayOutputStream jpeg = savedBytes(details, 1);
        details.downloadButton.performClick();
        waitFor("saved", () -> jpeg.size() > 0);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the download was encoded as a JPEG.
        assertEquals((byte) 0xFF, jpeg.toByteArray()[0]);
        assertEquals((byte) 0xD8, jpeg.toByteArray()[1]);
        ContentValues saved = lastInsert(details);
        assertEquals("Pictures/GalleryImages", saved.getAsString("relative_path"));
        assertEquals("image/jpeg", saved.getAsString("mime_type"));
        assertTrue(saved.getAsString("_display_name").endsWith(".jpg"));
        waitFor("saved toast", () -> "Saved to GalleryImages".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("download counted", () -> server.downloads("303") == 56);

        details.shareButton.performClick();
        Intent send = sharedIntent(nextStarted(details));
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The shared URI comes from the app's FileProvider authority, and the file is named after
        // the item's id.
        assertEquals("com.example.wallpaper.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/image_303.png"));
        waitFor("share counted", () -> server.shares("303") == 15);

        details.detailsButton.performClick();
        // BottomSheetBehavior state 3 is expanded and 4 is collapsed, so the button toggles the
        // sheet.
        waitFor("sheet expanded", () -> details.bottomSheet.getState() == 3);
        details.detailsButton.performClick();
        waitFor("sheet collapsed", () -> details.bottomSheet.getState() == 4);
    }

    /**
     * The first share leaves a file named after id 303. The restarted server then serves a list
     * without 301, which moves 304 to position 2, and the second share must name the file after
     * the new item instead of reusing the old one.
     */
    @Test
    public void photoSharedAtAPositionThatNowHoldsAnotherPhotoSharesTheNewOne() throws Exception {
        Wallpaper4KDetailsActivity first = photoDetails(2);
        first.shareButton.performClick();
        nextStarted(first);
        // The server's list loses its first photo, so position 2 now holds Desert Dunes (304).
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("data");
        // Copies every data file of the server, dropping the lines whose id field is 301.
        for (java.io.File file : new java.io.File("stubs/data").listFiles()) {
            List<String> lines = java.nio.file.Files.readAllLines(file.toPath());
            lines.removeIf(line -> line.startsWith("301|"));
            java.nio.file.Files.write(data.resolve(file.getName()), lines);
        }
        server.stop();
        // The property is read while the server starts, so it is cleared straight after;
        // content.server then points the app at the new port.
        System.setProperty("content.data", data.toString());
        server = contentserver.ContentServer.start(0);
        System.clearProperty("content.data");
        System.setProperty("content.server", server.baseUrl());
        // Empties the static lists so the second openGrid waits for the shortened list and does
        // not reuse the old one.
        clearLists();

        Wallpaper4KDetailsActivity next = photoDetails(2);
        assertEquals("304", ((WallpaperItem) next.items.get(2)).id);
        next.shareButton.performClick();
        Uri stream = sharedIntent(nextStarted(next)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath(), stream.getPath().endsWith("/image_304.png"));
    }

    /**
     * A live item is applied by handing a GIF file to the app's live wallpaper service. The same
     * GIF is what the download saves and the share sends.
     */
    @Test
    public void liveDetailsFromDashboardRowSetsLiveWallpaperAndSavesAndSharesTheGif() throws Exception {
        Wallpaper4KDetailsActivity details = liveDetailsFromDashboardRow(0);
        assertEquals("live", details.imageType);
        waitFor("view counted", () -> server.views("305") == 121);

        details.applyButton.performClick();
        Intent live = nextStarted(details);
        android.content.SharedPreferences prefs = details.getSharedPreferences("status_app", 0);
        // The GIF's folder and file name are written to the "status_app" preferences in the
        // background, so the test waits for gif_name before reading them.
        waitFor("the GIF handed to the engine", () -> prefs.contains("gif_name"));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        android.content.ComponentName engine = live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(SetGIFAsWallpaperService.class.getName(), engine.getClassName());
        java.io.File gif = new java.io.File(prefs.getString("path", ""), prefs.getString("gif_name", ""));
        assertEquals(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "GalleryImages"), gif.getParentFile());
        byte[] served = java.nio.file.Files.readAllBytes(gif.toPath());
        // "GIF8" opens every GIF header, so the file handed to the engine is a GIF.
        assertEquals("GIF8", new String(served, 0, 4));
        waitFor("set counted", () -> server.sets("305") == 19);

        java.io.ByteArrayOutputStream download = savedBytes(details, 2);
        details.downloadButton.performClick();
        // The download is complete when its byte count equals the size of the file the engine
        // received.
        waitFor("saved", () -> download.size() == served.length);
        assertEquals("image/gif", lastInsert(details).getAsString("mime_type"));
        assertEquals("k4_fire.gif", lastInsert(details).getAsString("_display_name"));
        assertEquals("Pictures/GalleryImages", lastInsert(details).getAsString("relative_path"));
        waitFor("download counted", () -> server.downloads("305") == 26);

        details.shareButton.performClick();
        Intent send = sharedIntent(nextStarted(details));
        assertEquals("image/gif", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.wallpaper.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/k4_fire.gif"));
        waitFor("share counted", () -> server.shares("305") == 7);
    }

    /**
     * Position 1 is locked. Closing the ad offer leaves it locked and never creates the choice
     * dialog, while confirming leads through the reward to the choice dialog and marks the shared
     * list item as unlocked.
     */
    @Test
    public void lockedItemOffersTheRewardedAdAndTheRewardUnlocksAndApplies() {
        Wallpaper4KDetailsActivity details = photoDetails(1);
        assertEquals(View.VISIBLE, details.warningIcon.getVisibility());
        assertFalse(details.downloadButton.isEnabled());
        assertFalse(details.shareButton.isEnabled());
        // Locked buttons are dimmed to 30% alpha as well as disabled.
        assertEquals(0.3f, details.downloadButton.getAlpha(), 0.001f);

        details.applyButton.performClick();
        android.app.Dialog offer = latestDialog();
        offer.findViewById(R.id.btnParCloseDialog).performClick();
        assertFalse(offer.isShowing());
        assertEquals(View.VISIBLE, details.warningIcon.getVisibility());
        assertNull(details.choiceDialog);

        details.applyButton.performClick();
        latestDialog().findViewById(R.id.btnParDialogConfirm).performClick();
        waitFor("the reward", () -> details.choiceDialog != null && details.choiceDialog.isShowing());
        assertTrue(((WallpaperItem) AppConfig.photoDetailsList.get(1)).unlocked);
        assertEquals(View.GONE, details.warningIcon.getVisibility());
        assertTrue(details.downloadButton.isEnabled());
        assertTrue(details.shareButton.isEnabled());
    }

    /**
     * Under the sw600dp-land qualifier both tabs use six columns, where the default layout uses
     * two.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void largeLandscapeScreenGetsSixColumns() {
        Activity4KWallpaper grid = openGrid(R.id.m4K);
        assertEquals(6, tab(grid, 0).layoutManager.getSpanCount());
        assertEquals(6, tab(grid, 1).layoutManager.getSpanCount());
    }

    /**
     * Choices 0, 1 and 2 set home, lock and both. The shadow manager is reset between rounds, so
     * each round sees only what its own choice set.
     */
    @Test
    public void applyChoicesSetHomeLockOrBothScreens() {
        Wallpaper4KDetailsActivity details = photoDetails(0);
        boolean[][] homeAndLock = {{true, false}, {false, true}, {true, true}};
        for (int choice = 0; choice < 3; choice++) {
            ShadowWallpaperManager.reset();
            details.applyButton.performClick();
            idle();
            details.choiceDialog.getListView().performItemClick(null, choice, choice);
            waitFor("wallpaper set", () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null
                    || wallpaper(WallpaperManager.FLAG_LOCK) != null);
            assertEquals(homeAndLock[choice][0], wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(homeAndLock[choice][1], wallpaper(WallpaperManager.FLAG_LOCK) != null);
        }
        // The three applies are counted against item 301, the item at position 0.
        waitFor("sets counted", () -> server.sets("301") == 25);
    }

    /**
     * Paging recomputes the locked state from the item on the current page. The server should
     * record one view request per item shown, keyed by id and in the order shown: 302 on opening
     * at position 1, then 301 and 304.
     */
    @Test
    public void pagingSwitchesLockedAndOpenButtonsAndCountsEachViewById() {
        Wallpaper4KDetailsActivity details = photoDetails(1);
        details.viewPager.setCurrentItem(0);
        idle();
        assertEquals(View.GONE, details.warningIcon.getVisibility());
        assertTrue(details.downloadButton.isEnabled());
        assertEquals(1f, details.shareButton.getAlpha(), 0.001f);
        details.viewPager.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, details.warningIcon.getVisibility());
        assertFalse(details.shareButton.isEnabled());
        waitFor("views counted", () -> server.views("304") == 36);
        List<String> counted = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.contains("count_")) {
                counted.add(request);
            }
        }
        assertEquals(List.of("/api.php?4k&act=count_view&id=302", "/api.php?4k&act=count_view&id=301",
                "/api.php?4k&act=count_view&id=304"), counted);
    }
}
