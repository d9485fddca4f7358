/*
 * Displays categories in a one- or two-column grid. When the network is up, onCreateView deletes
 * the local cat table and starts a background sync whose progress and results go through
 * CategoryClickListener. Offline, it reads the cat table directly and builds Category objects from
 * it. setupAdapter wraps the list in an animated ImageListAdapter, or shows the empty message when
 * there is nothing to show. Taps go through a RecyclerClickListener to CategoryClickListener,
 * which reads the adapter's items and this fragment's categories, and menu items are forwarded to
 * the ad manager as named screens.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.ads.RecyclerClickListener;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import app.gifs.ImageListAdapter;
import sync.CategorySyncTask;
import app.wallpaper.BackgroundTask;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;
import model.Category;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoriesFragment extends Fragment {

    public DatabaseHelper db;                         // Local DB access
    public AdManager adManager;                       // Ad logic
    public RecyclerView catRecycler;                  // RecyclerView showing categories
    public ImageListAdapter catAdapter;               // Adapter for category list
    public ArrayList categories;                      // Full list of categories
    public ProgressBar progressBar;                   // Spinner shown during loading
    public TextView emptyText;                        // Shown when no categories exist
    public CategorySyncTask syncTask;                 // Sync task to refresh categories

    public CategoriesFragment() {

        new CategorySearchListener(this);

    }

    /**
     * Builds the adapter from categories; for a null or empty list it instead shows emptyText,
     * hides the grid and reports the condition.
     */
    public final void setupAdapter() {
        if (this.categories != null && !this.categories.isEmpty()) {

            try {
                ImageListAdapter adapter = new ImageListAdapter();
                // The adapter holds the same list object as categories, so CategoryClickListener
                // indexes the list that is shown.
                adapter.items = this.categories;
                this.catAdapter = adapter;

                AlphaInAnimationAdapter animatedAdapter = new AlphaInAnimationAdapter(adapter);
                animatedAdapter.setFirstOnly(true);
                animatedAdapter.setDuration(500);
                animatedAdapter.setInterpolator(new OvershootInterpolator(.9f));

                // emptyText is hidden only when the grid exists and receives the adapter.
                if (this.catRecycler != null) {
                    this.catRecycler.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    this.catRecycler.setAdapter(animatedAdapter);
                } else {
                    Log.e("Error:", "FragmentCategories: recyclerView is null");
                }
            } catch (IllegalArgumentException e) {
                // Adapter failures are reported and logged, and the grid keeps whatever adapter it
                // had.
                adManager.reportError("FragmentCategories", "setAdapter", e.getMessage());
                Log.e("Error:", "FragmentCategories: Failed to create adapter: " + e.getMessage());
            }

        } else {
            emptyText.setVisibility(View.VISIBLE);
            this.catRecycler.setVisibility(View.GONE);
            adManager.reportError("FragmentCategories", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentCategories: arrayList is null or empty");
        }
    }

    // Updates layout columns based on screen orientation
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Orientation is read from the ad manager's activity context; if that context is null, the
        // grid falls back to one column.
        Context activityContext = adManager.getActivityContext();

        // Landscape gets two columns and portrait one.
        if (activityContext != null && activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            catRecycler.setLayoutManager(gridLayoutManager);
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        catRecycler.setLayoutManager(gridLayoutManager);

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        menuInflater.inflate(R.menu.menu_categories, menu);
        super.onCreateOptionsMenu(menu, menuInflater);

    }

    /**
     * Inflates and initializes the Categories screen.
     *
     * <p>This method:
     * <ul>
     *     <li>Inflates the categories layout</li>
     *     <li>Initializes managers, adapters, and UI components</li>
     *     <li>Loads categories from network or local database</li>
     *     <li>Attaches click listeners</li>
     * </ul>
     *
     * @param inflater  LayoutInflater instance
     * @param container Parent view group
     * @param savedInstanceState Saved state bundle
     * @return Root view of the Categories screen
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);

        // MainActivity.enabled is set only while AppConfig.initialized is false.
        MainActivity.enabled = !AppConfig.initialized;

        // The ad manager is created before the network check below, which calls isNetworkAvailable
        // on it.
        adManager = new AdManager(getActivity(), new CategoryClickListener(this));

        db = new DatabaseHelper(getActivity());
        this.categories = new ArrayList();
        progressBar = rootView.findViewById(R.id.cat_progress);
        this.emptyText = rootView.findViewById(R.id.no_items);

        // The grid starts at one column whatever the orientation; only a later rotation switches
        // it to two.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        catRecycler = rootView.findViewById(R.id.cat_list_rv);
        catRecycler.setLayoutManager(layoutManager);

        if (adManager.isNetworkAvailable()) {

            // Initialize the sync task with the click listener
            this.syncTask = new CategorySyncTask(getActivity(), new CategoryClickListener(this));

            String categoryUrl = AppConfig.primaryBaseUrl + AppConfig.catListPath;

            // Clear old data and show the progress bar while fresh data loads
            CategorySyncTask task = this.syncTask;
            ((DatabaseHelper) task.database).executeSql("delete from cat");
            ((CategoryClickListener) task.listener).fragment.progressBar.setVisibility(View.VISIBLE);

            // A new single-thread executor runs the sync off the main thread; the cat rows were
            // deleted just before, so the table holds only what this sync stores.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.execute(new BackgroundTask(9, task, categoryUrl));
            executor.shutdown();

        } else {
            // If network is not available, load from local database
            ArrayList list = new ArrayList();
            // Offline path: each cat row becomes a Category built from cid, cname, img and
            // tot_wall, in that order; a null or empty cursor leaves the list empty, and
            // setupAdapter then shows the empty message.
            Cursor cursor = db.rawQuery("select * from cat");
            if (cursor != null && cursor.getCount() > 0) {
                // moveToFirst before the loop and moveToNext at the end of each pass walk exactly
                // getCount rows.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String cid = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    String img = cursor.getString(cursor.getColumnIndex("img"));
                    String totalWallpapers = cursor.getString(cursor.getColumnIndex("tot_wall"));
                    list.add(new Category(cid, cname, img, totalWallpapers));
                    cursor.moveToNext();
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            this.categories = list;
            setupAdapter();
            progressBar.setVisibility(View.GONE); // Hide progress bar
        }

        // A separate CategoryClickListener receives the taps; its onAdFinished turns the touched
        // position into a category screen.
        catRecycler.addOnItemTouchListener(new RecyclerClickListener(getActivity(), new CategoryClickListener(this)));
        // Without this call, this fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be called.
        setHasOptionsMenu(true);

        return rootView;
    }


    // Handles selection of options menu items
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each known menu id maps to a screen key passed to the ad manager: favorite, shareapp or
        // rateapp; any other item goes to the default handler.
        switch (item.getItemId()) {
            case R.id.action_coins:

                adManager.openScreen("favorite");

                return true;

            case R.id.menu_share:

                adManager.openScreen("shareapp");

                return true;

            case R.id.menu_rate:

                adManager.openScreen("rateapp");

                return true;

            default:

                return super.onOptionsItemSelected(item);
        }

    }
}
