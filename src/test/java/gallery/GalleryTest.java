/*
 * Drives the GIF screens against the local ContentServer: the gallery reached from the dashboard
 * with its categories, latest and popular tabs; its toolbar menu; category and typed searches; a
 * dashboard row's "more" list; the MainActivity path; and the reward dialog on VIP items. Each
 * step taps a view, then opens the intent the previous screen started, so both the intent's extras
 * and the screen it builds are checked. The server's request log tells whether a list was fetched
 * or reused. The static helpers row, columns, menu and assertNothingLoading are also imported by
 * MessagesTest.
 */
package gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.AboutActivity;
import com.app.gallery.wallpaper.Activity.Activity_Privacy;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.fragment.GifCategoriesFragment;
import app.fragment.LatestGifsFragment;
import contentserver.ContentServer;
import model.GifItem;
import testsupport.AppTestBase;

public class GalleryTest extends AppTestBase {

    /**
     * The AppConfig caches are static and outlive a test, so without this reset a test would see
     * lists an earlier one loaded and its request counts would be off. gifCategoryCache becomes an
     * empty list while the other three become null, and clearing unlockedItems locks again any VIP
     * item an earlier test unlocked.
     */
    @Before
    public void clearCaches() {
        AppConfig.gifCategoryCache = new ArrayList();
        AppConfig.searchCache = AppConfig.gifCache = AppConfig.categoryCache = null;
        AppConfig.unlockedItems.clear();
    }

    /** The list row at position, laid out first when the screen has not drawn it yet. */
    static View row(RecyclerView list, int position) {
        // Posted work is run first so the adapter holds its latest data before a view holder is
        // looked up.
        idle();
        // A list that has not been laid out has no view holders. Measuring it at exactly 1080 by
        // 6000 pixels and laying it out binds every row that fits. A position beyond that height
        // still gives null, and the next line then throws NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int columns(RecyclerView list) {
        // The cast assumes a GridLayoutManager; a list with any other manager throws
        // ClassCastException here.
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    /** Over a loaded list the loading area shows nothing: the code hides only its progress bar. */
    static void assertNothingLoading(Activity list) {
        assertEquals(View.GONE, list.findViewById(R.id.progress_bar).getVisibility());
        // The text's content is checked, not its visibility, so a visible but empty label also
        // passes.
        assertEquals("", ((TextView) list.findViewById(R.id.text_progress)).getText().toString());
    }

    /** Runs a toolbar menu item the way a tap does. */
    static void menu(Toolbar toolbar, int id) {
        idle();
        // The existence check turns a missing id into a clear failure, because
        // performIdentifierAction on an unknown id returns false and does nothing.
        assertNotNull("menu item " + id, toolbar.getMenu().findItem(id));
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static LatestGifsFragment tab(GIFActivity gallery, int pos) {
        // The match uses the fragment's own position field, so the result does not depend on the
        // order getFragments returns.
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestGifsFragment && ((LatestGifsFragment) f).position == pos) {
                return (LatestGifsFragment) f;
            }
        }
        throw new AssertionError("no tab " + pos);
    }

    /**
     * Gives the index of the first GifItem whose vip equals the argument. The tests use 0 for an
     * item that opens at once and 1 for one that asks for the reward first. A list with no such
     * item fails the test.
     */
    static int firstWithVip(List<?> gifs, int vip) {
        for (int i = 0; i < gifs.size(); i++) {
            if (((GifItem) gifs.get(i)).vip == vip) {
                return i;
            }
        }
        throw new AssertionError("no item with vip " + vip);
    }

    private GIFActivity galleryFromDashboard() {
        // The launcher intent lands on Activity_TopMain here because the home feed loads; tapping
        // its gallery button starts GIFActivity, which is then opened.
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.mGallery).performClick();
        return open(nextStarted(main));
    }

    private long requestsWith(String part) {
        // Counts every logged request containing part. A count that stays at zero or one after a
        // screen opens shows the screen reused a list rather than fetching it.
        return server.requests().stream().filter(r -> r.contains(part)).count();
    }

    private SearchGIFActivity openSearch(Activity from) {
        Intent next = nextStarted(from);
        // The started screen's class is checked before it is opened, so a wrong target fails with
        // a clear message.
        assertEquals(SearchGIFActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static int shown(SearchGIFActivity search) {
        // The wait ends when the results adapter is set or when the screen is finishing, since an
        // empty result closes the search without an adapter; that case counts as 0 shown.
        waitFor("search results", () -> search.isFinishing() || search.recyclerView.getAdapter() != null);
        return search.recyclerView.getAdapter() == null ? 0 : search.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void galleryTabsShowCategoriesAndTheDashboardLists() {
        GIFActivity gallery = galleryFromDashboard();
        LatestGifsFragment cats = tab(gallery, 0), latest = tab(gallery, 1), popular = tab(gallery, 2);
        // Only the categories tab loads over the network, so it alone must be waited for; the
        // other two tabs already hold their lists.
        waitFor("categories", () -> cats.catRecycler.getAdapter() != null);
        assertEquals("Love", ((TextView) row(cats.catRecycler, 0).findViewById(R.id.text_category)).getText());
        assertEquals(4, cats.catRecycler.getAdapter().getItemCount());
        // assertSame, not assertEquals: the latest and popular tabs hold the very list objects the
        // dashboard loaded.
        assertSame(AppConfig.homeLatestGifs, latest.gifList);
        assertSame(AppConfig.homeMostViewedGifs, popular.gifList);
        // Neither feed was requested, which confirms that both tabs took the dashboard's lists.
        assertEquals(0, requestsWith("latest_gif") + requestsWith("most_viewed"));
        assertEquals(3, columns(latest.gifRecycler));

        // Pager and tabs are linked both ways. Moving the pager to 1 selects tab 1, and selecting
        // tab 2 moves the pager to page 2.
        TabLayout tabs = gallery.findViewById(R.id.tabs);
        assertEquals("Categories", tabs.getTabAt(0).getText().toString());
        assertEquals("Popular", tabs.getTabAt(2).getText().toString());
        ViewPager pager = gallery.findViewById(R.id.vp_pages);
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());

        // A free item is used so that the image tap opens details directly. The like button stores
        // the item's id as a favourite in the database, read here through a fresh DatabaseHelper.
        int free = firstWithVip(popular.gifList, 0);
        View cell = row(popular.gifRecycler, free);
        cell.findViewById(R.id.button_like).performClick();
        assertTrue(new DatabaseHelper(gallery).isFavorite(((GifItem) popular.gifList.get(free)).id));
        cell.findViewById(R.id.image_gif).performClick();
        Intent details = nextStarted(gallery);
        assertEquals(GIFsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the tapped index as pos, and the list it pages through is
        // published as AppConfig.gifDetailsList. That value equals the popular list, and only
        // equality is asserted.
        assertEquals(free, details.getIntExtra("pos", -1));
        assertEquals(popular.gifList, AppConfig.gifDetailsList);
    }

    @Test
    public void galleryMenuOpensItsScreens() {
        GIFActivity gallery = galleryFromDashboard();
        Toolbar bar = GIFActivity.toolbar;
        // items and screens are paired by index, so the two arrays must keep the same length and
        // order.
        int[] items = {R.id.about_app, R.id.menu_favorite, R.id.action_setting, R.id.action_privacy};
        Class<?>[] screens = {AboutActivity.class, FavouriteActivity.class, SettingActivity.class, Activity_Privacy.class};
        for (int i = 0; i < items.length; i++) {
            menu(bar, items[i]);
            assertEquals(screens[i].getName(), nextStarted(gallery).getComponent().getClassName());
        }
        // Rate starts no screen of the app: it sends a VIEW intent whose data is
        // AppConfig.marketUrl.
        menu(bar, R.id.rate_app);
        Intent rate = nextStarted(gallery);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConfig.marketUrl, rate.getDataString());
        menu(bar, R.id.menu_share);
        // Share starts a chooser. The send intent it wraps sits in EXTRA_INTENT, and its text must
        // contain AppConfig.webUrl.
        Intent share = nextStarted(gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppConfig.webUrl));
        // Exit starts nothing. It shows a dialog, read as the latest dialog Robolectric recorded.
        menu(bar, R.id.action_exit);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit != null && exit.isShowing());
    }

    @Test
    public void aLeftGalleryIsNotKeptByItsStaticFields() {
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.mGallery).performClick();
        // This destroys the gallery through its full lifecycle. Afterwards the static toolbar,
        // layoutExtra and adHelper must all be null, so no destroyed activity stays reachable from
        // GIFActivity's class.
        Robolectric.buildActivity(GIFActivity.class, nextStarted(main)).setup().pause().stop().destroy();
        assertNull(GIFActivity.toolbar);
        assertNull(GIFActivity.layoutExtra);
        assertNull(GIFActivity.adHelper);
    }

    @Test
    public void categoryTapSearchesItsGifs() {
        GIFActivity gallery = galleryFromDashboard();
        LatestGifsFragment cats = tab(gallery, 0);
        waitFor("categories", () -> cats.catRecycler.getAdapter() != null);
        // Index 1 is the second category. Its tap opens a search titled nature, whose request
        // pairs gif_search_text=nature with gcat_id=Nature. Each of the three results must carry
        // nature in its tags.
        row(cats.catRecycler, 1).findViewById(R.id.layout_category).performClick();
        SearchGIFActivity search = openSearch(gallery);
        assertEquals("nature", search.toolbar.getTitle());
        assertEquals(3, shown(search));
        assertTrue(server.requests().toString().contains("gif_search_text=nature&gcat_id=Nature"));
        for (Object gif : search.gifList) {
            assertTrue(((GifItem) gif).tags.contains("nature"));
        }
        int free = firstWithVip(search.gifList, 0);
        row(search.recyclerView, free).findViewById(R.id.image_gif).performClick();
        // A details screen opened from search results gets that search list as gifDetailsList, not
        // a tab's list.
        assertEquals(free, nextStarted(search).getIntExtra("pos", -1));
        assertEquals(search.gifList, AppConfig.gifDetailsList);
    }

    @Test
    public void typedSearchOpensTheSearchScreen() {
        GIFActivity gallery = galleryFromDashboard();
        // The search item is run first, then its action view is read from the same toolbar and
        // given the query.
        menu(GIFActivity.toolbar, R.id.action_search);
        SearchView box = (SearchView) GIFActivity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing true submits the query, which starts the search screen with the single match, id
        // 103.
        box.setQuery("rain", true);
        SearchGIFActivity search = openSearch(gallery);
        assertEquals("rain", search.toolbar.getTitle());
        assertEquals(1, shown(search));
        assertEquals("103", ((GifItem) search.gifList.get(0)).id);
    }

    @Test
    public void rowMoreShowsTheRowsOwnList() {
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        // The dashboard's popular "more" button marks its intent with IS_CATITEM false. The screen
        // then shows AppConfig.homeMostViewedGifs under the row's title, sends no search request
        // and leaves the loading area empty.
        main.findViewById(R.id.mPopular).performClick();
        Intent next = nextStarted(main);
        assertFalse(next.getBooleanExtra("IS_CATITEM", true));
        SearchGIFActivity more = open(next);
        assertEquals(main.popularTitle.getText().toString(), more.toolbar.getTitle());
        assertEquals(AppConfig.homeMostViewedGifs, more.gifList);
        assertEquals(AppConfig.homeMostViewedGifs.size(), more.recyclerView.getAdapter().getItemCount());
        assertNothingLoading(more);
        assertEquals(0, requestsWith("gif_search_text"));
        // The toolbar menu is read only after idle, once the screen has built it. On this screen
        // rate is hidden, while favorite, settings and share each start their screen or a chooser.
        idle();
        assertFalse(more.toolbar.getMenu().findItem(R.id.action_rate).isVisible());
        menu(more.toolbar, R.id.action_favorite);
        assertEquals(FavouriteActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        menu(more.toolbar, R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        menu(more.toolbar, R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(more).getAction());
    }

    @Test
    public void tabsLoadWhenNothingIsHeldAndReuseTheCacheAfter() {
        AppConfig.homeLatestGifs = null;
        AppConfig.homeMostViewedGifs = null;
        AppConfig.useGlide = false; // the feed's image-loader switch: Picasso
        GIFActivity first = Robolectric.buildActivity(GIFActivity.class).setup().get();
        waitFor("the three loads", () -> tab(first, 0).catRecycler.getAdapter() != null
                && tab(first, 1).gifRecycler.getAdapter() != null && tab(first, 2).gifRecycler.getAdapter() != null);
        assertEquals(1, requestsWith("gifs_cat_lists"));
        assertEquals(1, requestsWith("latest_gif"));
        assertEquals(1, requestsWith("most_viewed"));
        // Binding the first category row makes the image loader request gcat_love.png from the
        // server, which proves the Picasso path was taken.
        row(tab(first, 0).catRecycler, 0);
        waitFor("a category image through Picasso", () -> requestsWith("gcat_love.png") > 0);
        // After the loads, the latest tab's list is the searchCache object, whose first item is
        // 110. The popular list is in gifCache, whose first item is 106.
        assertSame(AppConfig.searchCache, tab(first, 1).gifList);
        assertEquals("110", ((GifItem) AppConfig.searchCache.get(0)).id);
        assertEquals("106", ((GifItem) AppConfig.gifCache.get(0)).id);

        // A second gallery takes all three lists from the caches by identity, so every request
        // count stays at one.
        GIFActivity second = Robolectric.buildActivity(GIFActivity.class).setup().get();
        idle();
        assertSame(AppConfig.gifCategoryCache, tab(second, 0).catList);
        assertSame(AppConfig.gifCache, tab(second, 2).gifList);
        assertSame(AppConfig.searchCache, tab(second, 1).gifList);
        assertEquals(1, requestsWith("gifs_cat_lists"));
        assertEquals(1, requestsWith("latest_gif"));
        assertEquals(1, requestsWith("most_viewed"));
    }

    @Test
    public void mainActivityCategoriesAndTypedSearch() throws Exception {
        // The stand-in without GIFs: the home feed fails and the splash opens MainActivity.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        // The server is restarted on the same port from a copy of stubs/data whose gifs.txt holds
        // only its header row, so it serves no GIFs. The content.data property is set only around
        // that start call and cleared right after, so later starts use the default data.
        server.stop();
        Path dir = Files.createTempDirectory("data");
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        Files.write(dir.resolve("gifs.txt"), List.of("id|gcat_id|gif_image|gif_tags|total_views|total_rate|rate_sum|total_download|vip"));
        System.setProperty("content.data", dir.toString());
        server = ContentServer.start(port);
        System.clearProperty("content.data");
        MainActivity main = (MainActivity) startApp(new Intent(Intent.ACTION_MAIN));
        // Here startApp lands on MainActivity, and the first fragment it holds is the categories
        // list.
        GifCategoriesFragment cats = (GifCategoriesFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor("categories", () -> cats.recyclerView.getAdapter() != null);
        assertEquals("Good Night", ((TextView) row(cats.recyclerView, 3).findViewById(R.id.text_category)).getText());
        // Once the categories are shown, the server is restarted with its default data so that the
        // searches below find GIFs.
        server.stop();
        server = ContentServer.start(port);

        // Row 3 is Good Night. Its search is titled night and returns two GIFs.
        row(cats.recyclerView, 3).findViewById(R.id.layout_category).performClick();
        SearchGIFActivity search = openSearch(main);
        assertEquals("night", search.toolbar.getTitle());
        assertEquals(2, shown(search));
        // Only the prefix gcat_id=Good is matched, so the check holds whatever follows it in the
        // category id.
        assertTrue(server.requests().toString().contains("gif_search_text=night&gcat_id=Good"));

        idle();
        // MainActivity also keeps its toolbar in a static field, and the search view is read from
        // there.
        SearchView box = (SearchView) MainActivity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        box.setQuery("moon", true);
        SearchGIFActivity typed = openSearch(main);
        assertEquals("moon", typed.toolbar.getTitle());
        assertEquals(1, shown(typed));
        assertEquals("108", ((GifItem) typed.gifList.get(0)).id);
    }

    @Test
    public void emptySearchResultClosesTheSearch() {
        GIFActivity gallery = galleryFromDashboard();
        menu(GIFActivity.toolbar, R.id.action_search);
        ((SearchView) GIFActivity.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("volcano", true);
        SearchGIFActivity search = openSearch(gallery);
        assertEquals(0, shown(search));
        assertTrue(search.isFinishing());
        assertTrue(server.requests().toString().contains("gif_search_text=volcano"));
    }

    @Test
    public void vipGifAsksForTheRewardFirst() {
        GIFActivity gallery = galleryFromDashboard();
        LatestGifsFragment latest = tab(gallery, 1);
        int vip = firstWithVip(latest.gifList, 1);
        GifItem item = (GifItem) latest.gifList.get(vip);
        // Tapping a VIP item starts no activity; it shows a dialog first, and a null next-started
        // intent shows that nothing was opened.
        row(latest.gifRecycler, vip).findViewById(R.id.image_gif).performClick();
        idle();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming the dialog opens details at the tapped pos, and AdManager then holds the
        // item's id and url as a pair.
        ask.findViewById(R.id.btnParDialogConfirm).performClick();
        Intent details = nextStarted(gallery);
        assertEquals(vip, details.getIntExtra("pos", -1));
        assertTrue(app.ads.AdManager.containsPair(item.id, item.url));

        // Unlocked now: the next tap opens the viewer at once.
        row(latest.gifRecycler, vip).findViewById(R.id.image_gif).performClick();
        // After the confirm, a second tap on the same item starts details directly, with no dialog
        // in between.
        assertEquals(vip, nextStarted(gallery).getIntExtra("pos", -1));
    }
}
