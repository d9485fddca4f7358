/*
 * Drives the app's screens under Robolectric against a local content server, checking that menus,
 * drawer entries and buttons start the expected activities, and that stored favourites and size
 * settings change what later screens show. Most tests reach a screen by starting the app from a
 * main intent, clicking a menu item or view, reading the next started intent off the activity
 * shadow and launching it with setup. Helpers can restart the shared server field on a temporary
 * copy of the data directory with one file replaced, to feed a screen altered data. Static
 * AppConfig values set by one screen are read by the next, so tests check them right after the
 * click that sets them.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.gallery.wallpaper.Activity.AboutActivity;
import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.gallery.wallpaper.Activity.Activity_Privacy;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SearchWallActivity;
import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.material.navigation.NavigationView;
import com.like.LikeButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.fragment.CategoriesFragment;
import app.fragment.FavGifsFragment;
import app.fragment.FavoritesFragment;
import app.fragment.GifCategoriesFragment;
import app.fragment.HomeFragment;
import app.gifs.GifViewHolder;
import contentserver.ContentServer;
import model.GifItem;
import model.HdWallpaperItem;
import testsupport.AppTestBase;

/** Favourites, settings, about, privacy, share / rate, update screen, drawer screen and home fragment. */
public class ScreensTest extends AppTestBase {
    /**
     * Expected data of the rate intents; WEB is also what the share text must end with and what
     * rate uses once AppConfig.marketUrl is empty.
     */
    private static final String MARKET = "market://details?id=com.app.gallery.wallpaper";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.app.gallery.wallpaper";

    @After
    public void clearFeedValues() {
        // Clears the update value the feed can store, so no test starts with one left by an
        // earlier test.
        AppConfig.apiNoUpdate = 0;
    }

    // ---- jobs ----

    @Test
    public void favouritesShowGifAndWallpaperPagesThatOpenTheirViewers() {
        // Favourites are written through DatabaseHelper before the favourites screen is launched,
        // so each of its two pages starts with exactly one entry.
        Activity_TopMain top = dashboard();
        DatabaseHelper db = new DatabaseHelper(top);
        db.addFavorite(gif("101", 0));
        db.addFavorite(new HdWallpaperItem("201", "11", "Abstract", img("hd_waves.png"), img("hd_waves.png"),
                "300", "6", "4.5", "50", "abstract", 0));
        // Kept as a controller, not just the activity, so the lifecycle can be paused and resumed
        // at the end of the test.
        ActivityController<FavouriteActivity> screen = launch(menuIntent(gallery(top), R.id.menu_favorite));
        FavouriteActivity fav = screen.get();
        ViewPager pager = fav.findViewById(R.id.gallery_viewPager);
        // Page 0 holds the GIF favourites and page 1 the wallpaper favourites.
        assertEquals(2, pager.getAdapter().getCount());

        FavGifsFragment gifs = page(fav, FavGifsFragment.class);
        // Tapping position 0 must start the viewer with pos 0 and leave the favourites list in
        // AppConfig.gifDetailsList, whose first entry is the GIF added above.
        tap(gifs.favRecycler, 0);
        Intent viewer = shadowOf(fav).getNextStartedActivity();
        assertEquals(GIFsDetailsActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("pos", -1));
        assertEquals("101", ((GifItem) AppConfig.gifDetailsList.get(0)).id);

        // Moves to the wallpaper page before finding and tapping its fragment.
        pager.setCurrentItem(1);
        FavoritesFragment walls = page(fav, FavoritesFragment.class);
        tap(walls.recyclerView, 0);
        Intent details = shadowOf(fav).getNextStartedActivity();
        assertEquals(WallPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", ((HdWallpaperItem) AppConfig.wallpaperDetailsList.get(0)).pid);

        // The GIF page reloads the database on resume: the removed favourite leaves the empty text.
        db.removeFavorite("101");
        // Pausing then resuming the controller is what triggers the reload checked below.
        screen.pause().resume();
        assertEquals(View.GONE, gifs.favRecycler.getVisibility());
        assertEquals("Waiting for Favorite Image.", gifs.emptyText.getText().toString());
    }

    @Test
    public void settingsSaveSizesShowPrivacyAndDebuggersAndTheDashboardFollows() {
        // The dashboard is launched from the intent the splash starts, keeping its controller for
        // the pause and resume at the end.
        ActivityController<Activity_TopMain> dashboard = launch(nextStarted(splash()));
        Activity_TopMain top = dashboard.get();
        RecyclerView row = (RecyclerView) top.gifRecyclers.get(0);
        // Measures and lays out the first GIF row at 1080x600 so that a view holder for position 0
        // exists, then reads its container width; called once before and once after the settings
        // change.
        IntSupplier cellWidth = () -> {
            row.measure(0, 0);
            row.layout(0, 0, 1080, 600);
            return ((GifViewHolder) row.findViewHolderForAdapterPosition(0)).container.getLayoutParams().width;
        };
        // With no stored size the row uses the normal width.
        assertEquals((int) top.getResources().getDimension(R.dimen.videoWidthNormal), cellWidth.getAsInt());
        SettingActivity settings = open(menuIntent(top, R.id.action_setting));
        // Image spinner index 1 stores "Large" and message spinner index 0 stores "Normal"; idle
        // lets the selection listeners run before the preferences are read.
        settings.imageSizeSpinner.setSelection(1);
        settings.messageSizeSpinner.setSelection(0);
        idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("Large", prefs.getString("image_size", null));
        assertEquals("Normal", prefs.getString("mesg_size", null));

        // With the consent check reporting a non-EEA user, the privacy row only changes its text.
        settings.findViewById(R.id.consentManagement).performClick();
        assertEquals("You're not in Geography EEA", settings.privacyText.getText().toString());
        settings.findViewById(R.id.llCREATIVE).performClick();
        settings.findViewById(R.id.llMEDIATION).performClick();
        // Each debugger row logs one message under the AppLovinSdk tag, in click order.
        assertEquals(List.of("showCreativeDebugger", "showMediationDebugger"),
                ShadowLog.getLogsForTag("AppLovinSdk").stream().map(l -> l.msg).collect(Collectors.toList()));

        // Back on the dashboard its GIF rows are bound again at the large size.
        settings.finish();
        // Resuming the dashboard rebinds its rows, and idle flushes the posted work before the
        // width is read again.
        dashboard.pause().resume();
        idle();
        assertEquals((int) top.getResources().getDimension(R.dimen.videoWidthLarge), cellWidth.getAsInt());
    }

    @Test
    public void aboutShowsTheFeedsAboutTextAuthorAndVersion() {
        // Opened from the gallery's menu; the HTML, author and version come from the feed values
        // loaded at startup, the version carrying versionName then "[G" and serverCode.
        AboutActivity about = open(menuIntent(gallery(dashboard()), R.id.about_app));
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data
                .contains("<p>Wallpapers, GIFs and messages to share with friends.</p>"));
        assertEquals("Stand-in Studio", about.authorView.getText().toString());
        assertEquals(View.VISIBLE, about.authorLayout.getVisibility());
        assertTrue(about.versionView.getText().toString().startsWith(AppConfig.versionName + " [G" + AppConfig.serverCode));
    }

    @Test
    public void privacyShowsTheAssetPageAndToolbarBackClosesIt() throws IOException {
        Activity_Privacy privacy = open(menuIntent(gallery(dashboard()), R.id.action_privacy));
        // Reads the privacy page from the assets folder on disk, relative to the working
        // directory, and compares the whole page loaded into the web view.
        String page = new String(Files.readAllBytes(Paths.get("src/main/assets/privacy.html")));
        assertEquals(page, shadowOf(privacy.privacyWebView).getLastLoadDataWithBaseURL().data);
        // The toolbar is found by a raw resource id; clicking every ImageButton child reaches its
        // navigation button, which must finish the screen.
        Toolbar toolbar = privacy.findViewById(2131362561);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void shareAppSendsTheShareTextWithTheWebLinkThroughAChooser() {
        // The share item starts a chooser that wraps an ACTION_SEND intent; its text ends with a
        // closing quote, a newline and the web link.
        Intent chooser = menuIntent(gallery(dashboard()), R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\"\n" + WEB));
    }

    @Test
    public void rateAppOpensTheFeedsMarketLink() {
        Intent rate = menuIntent(gallery(dashboard()), R.id.rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());
    }

    @Test
    public void updateScreenShowsWhenTheFeedSaysThisVersionMustUpdate() throws Exception {
        // The feed's api_dont_upd is set one above the installed versionCode, so the splash must
        // start the update screen and finish itself.
        serveFeedWith("api_dont_upd", String.valueOf(versionCode() + 1));
        SplashActivity splash = splash();
        Intent next = nextStarted(splash);
        assertEquals(ActivityUpdated.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityUpdated updated = open(next);
        // The update button opens the market link, and back finishes the screen.
        updated.findViewById(R.id.reset).performClick();
        Intent store = shadowOf(updated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
        updated.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(updated.isFinishing());
    }

    @Test
    public void drawerItemsMenuAndBackOfTheFallbackScreen() throws IOException {
        MainActivity main = mainScreen();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The privacy entry exists in the drawer menu but is hidden.
        assertFalse(nav.getMenu().findItem(R.id.nav_privacy).isVisible());
        // Each fragment entry replaces the frame_container fragment and sets the static
        // MainActivity toolbar title.
        drawer(main, R.id.nav_cat);
        assertTrue(container(main) instanceof CategoriesFragment);
        assertEquals(main.getString(R.string.hd_categories), MainActivity.toolbar.getTitle().toString());
        drawer(main, R.id.nav_gif);
        assertTrue(container(main) instanceof GifCategoriesFragment);
        // The other drawer entries start activities instead of swapping fragments.
        assertStarts(main, WallpaperActivity.class, () -> drawer(main, R.id.nav_latest));
        assertStarts(main, SearchWallActivity.class, () -> drawer(main, R.id.nav_search));
        assertStarts(main, FavouriteActivity.class, () -> drawer(main, R.id.nav_myfav));
        drawer(main, R.id.nav_rateus);
        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        drawer(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        assertStarts(main, Activity4KWallpaper.class, () -> shadowOf(main).clickMenuItem(R.id.action_wallpaper));
        // The exit item shows a dialog, checked through a view found by raw id; dismissing it
        // leaves it as the latest dialog for the final check.
        shadowOf(main).clickMenuItem(R.id.action_exit);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(2131362012));
        ShadowDialog.getLatestDialog().dismiss();

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, but back closes it with animation, so frames are drawn onto a
        // bitmap the size of the decor view until waitFor sees it closed.
        drawer.openDrawer(GravityCompat.START, false);
        main.getOnBackPressedDispatcher().onBackPressed();
        // The drawer slides shut as frames are drawn.
        View window = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor("the drawer to close", () -> {
            window.draw(canvas);
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        // That back only closed the drawer: no exit dialog shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeFragmentRowsTodayLikeButtonsMoreListsAndMenu() throws IOException {
        MainActivity main = mainScreen();
        drawer(main, R.id.nav_home);
        HomeFragment home = (HomeFragment) container(main);
        // The rows fill from the server after the fragment is shown, so the test polls until the
        // last list is non-empty, then idles so the adapters bind.
        waitFor("the home rows", () -> !home.ratedGifs.isEmpty());
        idle();
        assertEquals(View.VISIBLE, home.latestRecyclerView.getVisibility());
        // A row shows up to seven GIFs.
        assertEquals(Math.min(7, home.latestGifs.size()), home.latestRecyclerView.getAdapter().getItemCount());
        // The most viewed and most rated rows keep the same seven-item limit as the latest row.
        assertEquals(Math.min(7, home.mostViewGifs.size()), home.mostViewRecyclerView.getAdapter().getItemCount());
        assertEquals(Math.min(7, home.ratedGifs.size()), home.ratedRecyclerView.getAdapter().getItemCount());

        ((LikeButton) home.rootView.findViewById(2131362008)).performClick();
        String today = ((GifItem) home.todayGifs.get(0)).id;
        assertTrue(new DatabaseHelper(main).isFavorite(today));

        // The today image starts the viewer with the today list handed over in
        // AppConfig.gifDetailsList.
        home.todayImage.performClick();
        assertEquals(GIFsDetailsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(home.todayGifs, AppConfig.gifDetailsList);
        // Finds the first latest GIF whose vip is not 1, so the tap starts the viewer directly; if
        // every entry had vip 1 the loop would run past the list and throw.
        int free = 0;
        while (((GifItem) home.latestGifs.get(free)).vip == 1) {
            free++;
        }
        tap(home.latestRecyclerView, free);
        assertEquals(free, nextStarted(main).getIntExtra("pos", -1));
        assertEquals(home.latestGifs, AppConfig.gifDetailsList);

        // Index-aligned arrays: the "more" views by raw id, the list each must hand over, and the
        // title expected as AppConfig.searchTerm; each click must open SearchGIFActivity with
        // IS_CATITEM false.
        int[] more = {2131361990, 2131362004, 2131362006};
        List[] rows = {home.latestGifs, home.mostViewGifs, home.ratedGifs};
        int[] titles = {R.string.latest, R.string.most_viewed, R.string.most_rated};
        for (int i = 0; i < 3; i++) {
            home.rootView.findViewById(more[i]).performClick();
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchGIFActivity.class.getName(), list.getComponent().getClassName());
            assertFalse(list.getBooleanExtra("IS_CATITEM", true));
            assertEquals(rows[i], AppConfig.gifDetailsList);
            assertEquals(main.getString(titles[i]), AppConfig.searchTerm);
        }

        // The options menu items behave like the matching drawer entries.
        assertStarts(main, FavouriteActivity.class, () -> shadowOf(main).clickMenuItem(R.id.nav_favorite));
        shadowOf(main).clickMenuItem(R.id.nav_rate_app);
        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        // Two views by raw id: the first starts the 4K screen, the second swaps the container to
        // GIF categories and sets the cat_gifs title.
        assertStarts(main, Activity4KWallpaper.class, () -> home.rootView.findViewById(2131361988).performClick());
        home.rootView.findViewById(2131361987).performClick();
        idle();
        assertTrue(container(main) instanceof GifCategoriesFragment);
        assertEquals(main.getString(R.string.cat_gifs), MainActivity.toolbar.getTitle().toString());
    }

    // ---- rules ----

    @Test
    public void sizeSettingsSetGridColumnsAndAdSpacing() {
        // Pass 0 chooses Normal and pass 1 Large, which must give grids of 3 and 2 columns and an
        // ad every 9 and 6 cells.
        Activity_TopMain top = dashboard();
        String[] sizes = {"Normal", "Large"};
        int[] columns = {3, 2};
        int[] adEvery = {9, 6};
        for (int i = 0; i < 2; i++) {
            SettingActivity settings = open(new Intent(top, SettingActivity.class));
            // Fresh preferences put the message spinner at 1; on the second pass it shows the 0
            // chosen on the first.
            assertEquals(i == 0 ? 1 : 0, settings.messageSizeSpinner.getSelectedItemPosition());
            settings.imageSizeSpinner.setSelection(i);
            settings.messageSizeSpinner.setSelection(i);
            idle();
            assertEquals(sizes[i], PreferenceManager.getDefaultSharedPreferences(top).getString("image_size", null));
            assertEquals(adEvery[i], AppConfig.cellsPerAd);
            // Both grid screens are opened after the change, so their span counts come from the
            // newly stored size.
            FavouriteActivity fav = open(new Intent(top, FavouriteActivity.class));
            assertEquals(columns[i], page(fav, FavGifsFragment.class).layoutManager.getSpanCount());
            MessageCatItemActivity messages = open(new Intent(top, MessageCatItemActivity.class));
            assertEquals(columns[i], ((GridLayoutManager) messages.recyclerView.getLayoutManager()).getSpanCount());
        }
        // A reopened settings screen shows the stored choice.
        SettingActivity reopened = open(new Intent(top, SettingActivity.class));
        // The last pass stored Large, which sits at index 1.
        assertEquals(1, reopened.imageSizeSpinner.getSelectedItemPosition());
    }

    @Test
    public void aboutFallsBackToItsOwnTextAndAuthorWithoutTheFeed() {
        Activity_TopMain top = dashboard();
        // With no about info, the page contains a string resource found by raw id and the author
        // is a fixed name.
        AppConfig.aboutInfo = null;
        AboutActivity about = open(new Intent(top, AboutActivity.class));
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data.contains(about.getString(2131951699)));
        assertEquals("T-IdeaDesign", about.authorView.getText().toString());
    }

    @Test
    public void noUpdateScreenWhenTheFeedServesThisVersion() throws Exception {
        // A feed version equal to the installed one leads to the dashboard, and
        // AppConfig.apiNoUpdate keeps the value read from the feed.
        serveFeedWith("api_dont_upd", String.valueOf(versionCode()));
        assertTrue(startApp(new Intent(Intent.ACTION_MAIN)) instanceof Activity_TopMain);
        assertEquals(versionCode(), AppConfig.apiNoUpdate);
    }

    @Test
    public void rateAppFallsBackToTheWebLinkWithoutAMarketLink() {
        GIFActivity gallery = gallery(dashboard());
        // Set after the dashboard started, so the rate item falls back to the web link.
        AppConfig.marketUrl = "";
        assertEquals(WEB, menuIntent(gallery, R.id.rate_app).getDataString());
    }

    @Test
    public void lockedFavouriteGifAsksForTheRewardBeforeTheViewer() {
        Activity_TopMain top = dashboard();
        // A vip 1 favourite: the tap must start nothing and show a dialog, and only its confirm
        // button starts the viewer.
        new DatabaseHelper(top).addFavorite(gif("102", 1));
        FavouriteActivity fav = open(new Intent(top, FavouriteActivity.class));
        tap(page(fav, FavGifsFragment.class).favRecycler, 0);
        assertNull(shadowOf(fav).getNextStartedActivity());
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.btnParDialogConfirm).performClick();
        Intent viewer = nextStarted(fav);
        assertEquals(GIFsDetailsActivity.class.getName(), viewer.getComponent().getClassName());
    }

    // ---- helpers ----

    private SplashActivity splash() {
        // setup runs the splash through create, start and resume; only the activity is returned,
        // not its controller.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private Activity_TopMain dashboard() {
        return (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
    }

    /** The fallback screen the splash opens when the home feed fails (the stand-in has no GIFs for it). */
    private MainActivity mainScreen() throws IOException {
        // Serves only the first two GIF lines while the splash picks its next screen, then
        // restarts the server with no content.data property on the same port, so the screen opened
        // next uses the same address.
        List<String> gifs = Files.readAllLines(Paths.get("stubs/data/gifs.txt"));
        int port = serveData("gifs.txt", String.join("\n", gifs.subList(0, 2)), 0);
        Intent next = nextStarted(splash());
        server.stop();
        server = ContentServer.start(port);
        return open(next);
    }

    private GIFActivity gallery(Activity_TopMain top) {
        // The gallery is reached from the dashboard's mGallery view.
        top.findViewById(R.id.mGallery).performClick();
        return open(nextStarted(top));
    }

    private static Intent menuIntent(Activity from, int item) {
        // clickMenuItem returns false when no item handles the id, so a wrong id fails here rather
        // than at nextStarted.
        assertTrue(shadowOf(from).clickMenuItem(item));
        return nextStarted(from);
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void assertStarts(Activity from, Class<?> screen, Runnable action) {
        action.run();
        assertEquals(screen.getName(), nextStarted(from).getComponent().getClassName());
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type; get throws when the activity holds none.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    private static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            // The activity class comes from the intent's component; a missing class becomes an
            // AssertionError so the test fails.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item's clickable image (not its heart). */
    private static void tap(RecyclerView list, int position) {
        // Lays the list out at 1080x1920 so the holder at the position exists; a position outside
        // the laid-out area gives a null holder and a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static View clickable(View view) {
        // Depth-first search for the first view with a click listener, skipping a LikeButton and
        // all its children; returns null when none is found.
        if (view.hasOnClickListeners() && !(view instanceof LikeButton)) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof LikeButton)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private GifItem gif(String id, int vip) {
        // The same URL on the current server is used for both image arguments; vip 1 makes the GIF
        // locked.
        String url = img("gif" + id + ".gif");
        return new GifItem(id, url, url, "10", "1", "4.0", "", "test", vip);
    }

    private String img(String name) {
        // Built from the server's current base URL, so it follows any restart made earlier in the
        // test.
        return server.baseUrl() + "img/" + name;
    }

    private static int versionCode() throws Exception {
        // The versionCode the feed's update value is compared against.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    /** Restarts the content stand-in on a copy of its data where one file has the given text; returns its port. */
    private int serveData(String file, String text, int port) throws IOException {
        // Copies each entry of stubs/data into a new temporary directory; Files.list does not
        // descend into subdirectories.
        Path dir = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.list(Paths.get("stubs/data"))) {
            for (Path each : (Iterable<Path>) files::iterator) {
                Files.copy(each, dir.resolve(each.getFileName()));
            }
        }
        // Overwrites the one file in the copy, leaving stubs/data untouched.
        Files.write(dir.resolve(file), text.getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The data property is set only around the start call, then content.server is pointed at
        // the new base URL and the port is read from it.
        System.setProperty("content.data", dir.toString());
        server = ContentServer.start(port);
        System.clearProperty("content.data");
        System.setProperty("content.server", server.baseUrl());
        return java.net.URI.create(server.baseUrl()).getPort();
    }

    private int serveFeedWith(String key, String value) throws IOException {
        String feed = new String(Files.readAllBytes(Paths.get("stubs/data/app.properties")), StandardCharsets.UTF_8);
        // The key and value are appended after the existing feed text rather than replacing a line
        // in it.
        return serveData("app.properties", feed + "\n" + key + "=" + value + "\n", 0);
    }
}
