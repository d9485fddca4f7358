/*
 * Checks the app's start and dashboard against a local ContentServer. Each test launches through
 * the splash, then checks the AppConfig statics filled from the feeds, the dashboard rows, the
 * screens that buttons, menu items and row taps start, and the ad, exit and error-report paths.
 * The server field and startApp, nextStarted, open, waitFor and idle are inherited from
 * AppTestBase. Tests that reach System.exit call trapExit just before, and releaseExit restores
 * the earlier SecurityManager afterwards; serveDataWith gives a single test changed server data by
 * restarting the server.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.app.gallery.wallpaper.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.fragment.GifCategoriesFragment;
import app.gifs.GifAdapter;
import app.gifs.GifViewHolder;
import app.gifs.ImageViewHolder;
import app.gifs.MessageViewHolder;
import contentserver.ContentServer;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import model.GifItem;
import model.WallpaperItem;
import testsupport.AppTestBase;

public class StartTest extends AppTestBase {
    /**
     * The manager in place before trapExit, possibly null, put back by releaseExit.
     */
    private SecurityManager systemSecurity;
    /**
     * Set only by trapExit, so tests that never trap leave the security manager untouched.
     */
    private boolean trapped;
    /**
     * Volatile because System.exit can be reached on a thread other than the test's, while the
     * test thread polls this field in waitFor.
     */
    private volatile Integer exitStatus;

    @After
    public void releaseExit() {
        if (trapped) {
            System.setSecurityManager(systemSecurity);
        }
    }

    /** From here on System.exit is recorded and refused, so the test run goes on. */
    private void trapExit() {
        systemSecurity = System.getSecurityManager();
        trapped = true;
        // The empty checkPermission lets every other permission check pass; only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                // Throwing keeps the JVM running; the exception surfaces at the caller of
                // System.exit, which is why the exiting clicks sit in try blocks.
                throw new SecurityException("exit " + status);
            }
        });
    }

    private static List<String> ids(List<?> items) {
        // Anything that is not a GifItem is cast to WallpaperItem, so a list holding another type
        // throws ClassCastException here.
        return items.stream().map(i -> i instanceof GifItem ? ((GifItem) i).id : ((WallpaperItem) i).id)
                .collect(Collectors.toList());
    }

    private static RecyclerView.ViewHolder holder(RecyclerView row, int position) {
        // Returns null when no laid-out view holds that position; the assert names the position
        // instead of failing later on null.
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
        assertNotNull("row item " + position, holder);
        return holder;
    }

    /** Restarts the stand-in on a copy of its data with one more line in the file. */
    private void serveDataWith(String file, String line) throws IOException {
        // A fresh copy of stubs/data, so appending a line never changes the shared files other
        // tests read.
        Path data = Files.createTempDirectory("data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/data"))) {
            for (Path f : files) {
                Files.copy(f, data.resolve(f.getFileName()));
            }
        }
        // APPEND adds the line at the end of the file followed by a line separator.
        Files.write(data.resolve(file), List.of(line), StandardOpenOption.APPEND);
        // The running server must be stopped before a new one is started on the copied data.
        server.stop();
        System.setProperty("content.data", data.toString());
        // Port 0 takes any free port; content.data is cleared at once so later server starts read
        // the default data.
        server = ContentServer.start(0);
        System.clearProperty("content.data");
        // The base URL changes with the port, so content.server is updated for the app's requests.
        System.setProperty("content.server", server.baseUrl());
    }

    private Activity_TopMain dashboard() {
        // The cast asserts the launch ended on the dashboard; any other screen throws
        // ClassCastException.
        return (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void applicationSetsUpLifecycleFontAndDatabase() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("Version 1.0G", ((TextView) splash.get().findViewById(R.id.txt_version)).getText().toString());
        assertTrue(MyApplication.isForeground);
        // Pausing the splash must clear the flag set while it was resumed.
        splash.pause();
        assertFalse(MyApplication.isForeground);
        assertNotNull(io.github.inflationx.viewpump.ViewPump.get());
        List<String> tables = new ArrayList<>();
        // sqlite_master lists schema objects and type='table' keeps the tables; containsAll lets
        // extra tables pass.
        try (Cursor c = new DatabaseHelper(app).rawQuery("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(List.of("gif", "fav", "latest", "catlist", "cat", "about")));
    }

    @Test
    public void splashFillsSettingsAndDashboardShowsTheServersRows() {
        Activity_TopMain top = dashboard();
        List<String> requests = server.requests();
        // The app feed is requested first and the home feed second; the order is part of the
        // check.
        assertTrue(requests.get(0), requests.get(0).startsWith("/api.php?pk=com.app.gallery.wallpaper&vc=1&"));
        assertTrue(requests.get(1), requests.get(1).startsWith("/api.php?appid=34&vip&homegif&day="));
        // The app feed's settings under the names the readers use.
        assertEquals("1110121001", AppConfig.adSwitches);
        assertEquals("market://details?id=com.app.gallery.wallpaper", AppConfig.marketUrl);
        assertEquals("https://play.google.com/store/apps/details?id=com.app.gallery.wallpaper", AppConfig.webUrl);
        assertEquals("stub-interstitial", AppConfig.admobInterstitialId);
        assertEquals("Stand-in Studio", AppConfig.aboutInfo.authorName);
        assertEquals(1, AppConfig.houseAds.size());
        assertTrue(AppConfig.exitAdsEnabled);
        assertEquals(1, AppConfig.exitDialogType);

        // Rows in the home lists' order: latest by id, popular by views; only the shown rows are visible.
        assertEquals(List.of("110", "109", "108", "107", "106", "105", "104", "103", "102", "101"), ids(AppConfig.homeLatestGifs));
        assertEquals(List.of("106", "103", "108", "105", "101", "109", "102", "104", "107", "110"), ids(AppConfig.homeMostViewedGifs));
        GifAdapter latest = (GifAdapter) ((AnimationAdapter) top.latestRecycler.getAdapter()).getWrappedAdapter();
        // The adapter holds the full ten-item list yet reports seven items, so the row shows only
        // the first seven.
        assertEquals(7, latest.getItemCount());
        assertEquals(AppConfig.homeLatestGifs, latest.items);
        assertTrue(top.latestRecycler.getChildCount() > 0);
        assertEquals(View.VISIBLE, top.popularTitle.getVisibility());
        // With the default data these two rows are expected to be hidden.
        assertEquals(View.GONE, top.mostRateRecycler.getVisibility());
        assertEquals(View.GONE, top.photoRecycler.getVisibility());
        assertEquals(List.of("305", "306", "307"), ids(AppConfig.homeLiveWallpapers));
        assertEquals("Fire Loop", ((ImageViewHolder) holder(top.liveRecycler, 0)).title.getText().toString());
        MessageViewHolder message = (MessageViewHolder) holder(top.mesgRecyclerOne, 0);
        assertTrue(message.quoteView.getText().toString().contains("It does not matter how slowly you go"));
        assertEquals("\u2014 Confucius", message.authorView.getText().toString());
        assertEquals("Festival Messages", top.mesgTitleTwo.getText().toString());
        // The today GIF pin shows item 0 of the today list.
        assertEquals(1, AppConfig.homeTodayGifs.size());
        assertEquals(View.VISIBLE, top.homeGifLayout.getVisibility());
        String today = ((GifItem) AppConfig.homeTodayGifs.get(0)).url;
        waitFor("the today GIF", () -> server.requests().contains(today.substring(server.baseUrl().length() - 1)));
    }

    @Test
    public void shortRowShowsWhatItHas() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        // Cut to two items after the splash has loaded the list but before the dashboard opens, so
        // the row is built from the short list.
        AppConfig.homeMostViewedGifs.subList(2, AppConfig.homeMostViewedGifs.size()).clear();
        Activity_TopMain top = open(next);
        assertEquals(2, top.popularRecycler.getAdapter().getItemCount());
        // With fewer items than the row's limit, every item is laid out.
        assertEquals(2, top.popularRecycler.getChildCount());
    }

    @Test
    public void homeFeedFailureOpensMainActivityWithGifCategories() throws Exception {
        // One GIF's vip is not a number: the home feed's parser fails the whole load.
        serveDataWith("gifs.txt", "111|1|img/love_bad.gif|love|1|0|0|0|x");
        // The home feed fails, so the splash starts MainActivity and never marks the dashboard as
        // opened.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppConfig.dashboardOpened);
        MainActivity main = open(next);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(page instanceof GifCategoriesFragment);
        assertNotNull(main.findViewById(R.id.drawer_layout));
        RecyclerView list = ((GifCategoriesFragment) page).recyclerView;
        // The categories load asynchronously; the default data yields three.
        waitFor("the GIF categories", () -> list.getChildCount() == 3);
        assertEquals(main.getString(R.string.nav_gif), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void failedAppFeedTriesTheFallbackAndGoesOn() {
        // Stopping the server makes the app feed fail from the splash onward.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals("...", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Restarted so the inherited server field points at a running server again.
        server = ContentServer.start(0);
    }

    @Test
    public void categoryExtraOpensThatCategory() {
        // The cid and cname extras send the launch straight to that category's screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("cid", "12").putExtra("cname", "City");
        Activity screen = startApp(launch);
        assertTrue(screen instanceof WallpaperByCatActivity);
        assertEquals("12", screen.getIntent().getStringExtra("cid"));
        // The category screen is expected to request its wallpapers with a query ending in
        // cat_id=12.
        waitFor("the category's wallpapers", () -> server.requests().stream().anyMatch(r -> r.endsWith("cat_id=12")));
    }

    @Test
    public void offlineShowsHiDearAndOkEndsTheApp() {
        // A null active network makes the app see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hi Dear,", shadowOf(dialog).getTitle().toString());
        assertEquals(splash.getString(R.string.alert_check_connection), shadowOf(dialog).getMessage().toString());
        // Trapped only now, so the dialog checks above run under the normal security manager.
        trapExit();
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The exit may happen during the click or in work run by idle; either way the
            // SecurityException lands in the catch.
            idle();
        } catch (SecurityException expected) {
        }
        assertEquals(Integer.valueOf(0), exitStatus);
        assertTrue(splash.isFinishing());
        // Offline, the splash asks the server for nothing.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        Activity_TopMain top = dashboard();
        // Each row is view id, expected screen and optional data: an Integer is the expected
        // viewpager_pos, a fourth element means a message list plus the TextView whose text
        // becomes the TITLE extra, and a list alone is the GIF list handed to the details screen.
        Object[][] buttons = {
                {R.id.mGallery, "GIFActivity"}, {R.id.mMesg, "MessageCatItemActivity"},
                {R.id.m4K, "Activity4KWallpaper", 0}, {R.id.m4Kwalls, "Activity4KWallpaper", 1},
                {R.id.mPhoto, "Activity4KWallpaper", 0}, {R.id.m4Klive, "Activity4KWallpaper", 1},
                {R.id.mLatest, "SearchGIFActivity", AppConfig.homeLatestGifs}, {R.id.mPopular, "SearchGIFActivity", AppConfig.homeMostViewedGifs},
                {R.id.mMostRate, "SearchGIFActivity", AppConfig.homeMostRatedGifs}, {R.id.mRecGM, "SearchGIFActivity", AppConfig.homeGoodMorningGifs},
                {R.id.mRecGN, "SearchGIFActivity", AppConfig.homeGoodNightGifs},
                {R.id.mMesg1, "MessageCatItemActivity", AppConfig.homeMessages, top.mesgTitleOne},
                {R.id.mMesg2, "MessageCatItemActivity", AppConfig.homeFestivalMessages, top.mesgTitleTwo},
                {R.id.mMesg3, "MessageCatItemActivity", AppConfig.homeRecentMessages, top.mesgTitleThree},
                {R.id.mMesg4, "MessageCatItemActivity", AppConfig.homeGoodMorningMessages, top.mesgTitleFour},
                {R.id.mMesg5, "MessageCatItemActivity", AppConfig.homeGoodNightMessages, top.mesgTitleFive}};
        for (Object[] b : buttons) {
            // Cleared before every click, with ShadowDialog reset after it, so each button starts
            // from the same state.
            AppConfig.adOnBack = false;
            top.findViewById((Integer) b[0]).performClick();
            Intent next = nextStarted(top);
            String what = top.getResources().getResourceEntryName((Integer) b[0]);
            // The regex drops everything through the last dot, leaving the simple class name
            // whether or not the component name is shortened.
            assertEquals(what, b[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The Integer test comes first because the pager rows also have three elements.
            if (b.length > 2 && b[2] instanceof Integer) {
                // The default of -1 makes a missing extra fail the comparison.
                assertEquals(what, b[2], next.getIntExtra("viewpager_pos", -1));
            } else if (b.length > 3) {
                assertEquals(what, b[2], AppConfig.messageDetailsList);
                assertEquals(what, ((TextView) b[3]).getText().toString(), next.getStringExtra("TITLE"));
                // The default of true makes a missing extra fail this assert.
                assertFalse(next.getBooleanExtra("IS_CATITEM", true));
            } else if (b.length > 2) {
                assertEquals(what, b[2], AppConfig.gifDetailsList);
                assertFalse(next.getBooleanExtra("IS_CATITEM", true));
            }
            ShadowDialog.reset();
        }
    }

    @Test
    public void rowItemTapsOpenTheirDetails() {
        Activity_TopMain top = dashboard();
        ((GifViewHolder) holder(top.popularRecycler, 2)).image.performClick();
        Intent gif = nextStarted(top);
        assertEquals("GIFsDetailsActivity", gif.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The tapped position goes to the details screen as pos, with the whole popular list in
        // gifDetailsList.
        assertEquals(2, gif.getIntExtra("pos", -1));
        assertEquals(AppConfig.homeMostViewedGifs, AppConfig.gifDetailsList);

        top.homeGifButton.performClick();
        assertEquals(AppConfig.homeTodayGifs, AppConfig.gifDetailsList);
        // The today pin always opens at position 0 of the today list.
        assertEquals(0, nextStarted(top).getIntExtra("pos", -1));

        ((MessageViewHolder) holder(top.mesgRecyclerTwo, 1)).container.performClick();
        Intent message = nextStarted(top);
        assertEquals("MessageDetailsActivity", message.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, message.getIntExtra("POSITION", -1));
        assertEquals(AppConfig.homeFestivalMessages, AppConfig.messageDetailsList);

        ((ImageViewHolder) holder(top.liveRecycler, 0)).thumbnail.performClick();
        Intent wall = nextStarted(top);
        assertEquals("Wallpaper4KDetailsActivity", wall.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("live", wall.getStringExtra("imgType"));
        // Wallpapers travel in the intent itself as a serializable extra, not through AppConfig.
        assertEquals(AppConfig.homeLiveWallpapers, wall.getSerializableExtra("array"));
    }

    @Test
    public void menuOpensEachScreenAndExit() {
        Activity_TopMain top = dashboard();
        int[] items = {R.id.action_setting, R.id.menu_favorite, R.id.about_app, R.id.action_privacy};
        String[] screens = {"SettingActivity", "FavouriteActivity", "AboutActivity", "Activity_Privacy"};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(top).clickMenuItem(items[i]));
            assertEquals(screens[i], nextStarted(top).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        shadowOf(top).clickMenuItem(R.id.rate_app);
        assertEquals(AppConfig.marketUrl, nextStarted(top).getDataString());
        shadowOf(top).clickMenuItem(R.id.menu_share);
        // Share goes through a chooser; the real share intent sits in the chooser's EXTRA_INTENT.
        Intent share = nextStarted(top).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppConfig.webUrl));
        shadowOf(top).clickMenuItem(R.id.action_exit);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // No only dismisses the dialog; the second menu click opens a new one for the Yes path.
        exit.findViewById(R.id.btn_exit_no).performClick();
        assertFalse(exit.isShowing());
        shadowOf(top).clickMenuItem(R.id.action_exit);
        trapExit();
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_yes).performClick();
        } catch (SecurityException expected) {
        }
        assertEquals(Integer.valueOf(0), exitStatus);
        assertTrue(top.isFinishing());
    }

    @Test
    public void everyThirdTapShowsAnInterstitialAndAdsOffShowNone() {
        Activity_TopMain top = dashboard();
        // Six taps, three with ads on then three with ads off: the counter reaches 1, 2, 3, and
        // the third tap shows the only interstitial; with ads off it stays at 3 and no dialog
        // appears.
        AppConfig.itemClicks = 0;
        int ads = 0;
        for (boolean adsOn : new boolean[]{true, true, true, false, false, false}) {
            AppConfig.adsEnabled = adsOn;
            // Reset before each tap so the count below takes only that tap's dialogs.
            ShadowDialog.reset();
            top.latestButton.performClick();
            assertEquals("SearchGIFActivity", nextStarted(top).getComponent().getShortClassName().replaceAll(".*\\.", ""));
            ads += ShadowDialog.getShownDialogs().size();
        }
        assertEquals(1, ads);
        assertEquals(3, AppConfig.itemClicks);
    }

    @Test
    public void altStoreFromTheFeedBecomesTheRateLink() throws IOException {
        // The appended alt_used=Y makes the app feed switch the market and web links to the
        // alternate store address.
        serveDataWith("app.properties", "alt_used=Y");
        Activity_TopMain top = dashboard();
        assertEquals("https://content.example/store", AppConfig.marketUrl);
        assertEquals(AppConfig.marketUrl, AppConfig.webUrl);
        top.adManager.openScreen("rateapp");
        Intent rate = nextStarted(top);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://content.example/store", rate.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    public void backShowsExitDialogWithHouseAdAndConfirmClearsALargeCache() throws Exception {
        // Glide outlives a test: it must cache under this test's application.
        Glide.tearDown();
        Activity_TopMain top = dashboard();
        top.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Photo Frames", ((TextView) exit.findViewById(R.id.tvAppNameNativeAds)).getText().toString());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.house_ad_container).getVisibility());
        // Lets layout run so the text views below have real widths.
        idle();
        for (int id : new int[]{R.id.tvAppNameNativeAds, R.id.tvAppDescNativeAds, R.id.btnHouseInstall}) {
            TextView text = exit.findViewById(id);
            // getDesiredWidth is the single-line width, so twice the available room must cover it
            // for the text to fit within two lines.
            float needed = android.text.Layout.getDesiredWidth(text.getText(), text.getPaint());
            int room = text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
            assertTrue(text.getText() + " fits two lines: " + room, 2 * room >= needed);
        }
        waitFor("the house-ad icon", () -> server.requests().contains("/img/ad_frames.png"));

        // image_manager_disk_cache is Glide's default disk-cache directory name.
        File cache = new File(top.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File big = new File(cache, "big.0");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 201L << 20 is 201 × 1,048,576 = 210,763,776 bytes; setLength reaches that size
            // without writing any contents.
            file.setLength(201L << 20);
        }
        trapExit();
        exit.findViewById(R.id.btn_exit_yes).performClick();
        // The exit comes asynchronously after Yes, so the test polls the recorded status.
        waitFor("the app to end", () -> exitStatus != null);
        // The oversized file is gone before the app exits.
        assertFalse(big.exists());
        assertTrue(top.isFinishing());
    }

    @Test
    public void errorReportsReachTheServerWhole() {
        Activity_TopMain top = dashboard();
        // The message carries &, % and #, which a query string or URL fragment could split or
        // alter.
        top.adManager.reportError("Activity_TopMain", "setAdapterRVGifs", "No GIFs & 50% off #1");
        waitFor("the error report", () -> !server.errorReports().isEmpty());
        String report = server.errorReports().get(0);
        // The expected text holds the message raw and whole, fields in this order after the uid.
        assertTrue(report, report.contains("&pk=com.app.gallery.wallpaper&vc=1&vn=1.0&adl=35&act=Activity_TopMain"
                + "&vod=setAdapterRVGifs&info=No GIFs & 50% off #1"));
        assertTrue(report, report.startsWith("uid=" + AppConfig.userId));
    }
}
