/*
 * Shows the user's favorite GIFs, read from the local database, in a grid that uses the
 * latest-GIFs layout. onCreateView loads the favorites, may add a banner, builds the grid layout
 * and attaches an animated adapter whose taps go through FavItemListener. onResume reloads the
 * list from the database every time the fragment resumes. Column counts follow the same screen-size
 * and orientation rule as the GIF tab, and openDetails hands the list to the details screen
 * through AppConfig.gifDetailsList.
 */
package app.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import app.gifs.GifGridAdapter;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;

import java.util.ArrayList;

// ##################################################
// ### Public Fragment: User's "Favorite" list with ads and layout management.
// ##################################################
public class FavGifsFragment extends Fragment {

    public View rootView;
    public RecyclerView favRecycler;
    public GridLayoutManager layoutManager;
    public AdManager adManager;
    public View emptyView;
    public ArrayList favGifs;
    public DatabaseHelper database;
    public GifGridAdapter gifAdapter;
    /**
     * Id and name of the last tapped item, written by FavItemListener.onItemClick and read back
     * when a reward result arrives.
     */
    public String gifId;
    public String gifName;

    /**
     * Unlock type of the last tapped item; 1 means the item needs a reward unless it is already
     * unlocked.
     */
    public int unlockType = 0;

    public TextView emptyText;


    // Opens the details page
    public static void openDetails(FavGifsFragment fragment, int position) {

        // position is an index into favGifs; the whole list is copied into the shared queue, cleared
        // first, so that the index points at the tapped item there.
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);

        ArrayList detailsList = AppConfig.gifDetailsList;
        detailsList.clear();
        detailsList.addAll(fragment.favGifs);
        fragment.startActivity(intent);

    }

    // Layout manager setup (span size lookup approach)
    // Landscape mode gets one more column.
    public final void setupLayoutManager() {

        int column;

        boolean largeScreen = AppConfig.largeScreen;
        int orientation = getResources().getConfiguration().orientation;
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Columns are AppConfig.imageColumns, plus one on a large screen, plus one more in landscape;
        // with imageColumns 3 and a smaller screen, portrait gives 3 and landscape 4.
        if (largeScreen) {  // On a large screen, add one more column

            column = AppConfig.imageColumns + 1;

        } else {

            column = AppConfig.imageColumns;
        }

        int adMult = 1;
        int landscapeColumns = column + adMult;

        if (landscape) {
            column = landscapeColumns;
        }

        // Requires adManager, so onCreateView creates it before calling this method.
        adManager.computeCellSize(column);

        layoutManager = new GridLayoutManager(getActivity(), column);

        // Wide ad spans apply only when AppConfig.adFree is set.
        if (AppConfig.adFree) {
            layoutManager.setSpanSizeLookup(new FavGifSpanSizeLookup());
        }
    }

    // RecyclerView adapter setup
    public final void setupAdapter() {

        // A null or empty list shows the empty view with its waiting text and reports the
        // condition.
        if (favGifs != null && !favGifs.isEmpty()) {

            try {
                FavItemListener callback = new FavItemListener(this);
                GifGridAdapter adapter = new GifGridAdapter(getActivity(), favGifs, callback);

                this.gifAdapter = adapter;

                AlphaInAnimationAdapter animatedAdapter = new AlphaInAnimationAdapter(adapter);
                animatedAdapter.setFirstOnly(true);
                animatedAdapter.setDuration(500);
                animatedAdapter.setInterpolator(new OvershootInterpolator(.9f));

                if (favRecycler != null) {
                    // The grid is made visible before its adapter is attached.
                    toggleEmptyView(false);
                    favRecycler.setAdapter(animatedAdapter);
                } else {
                    Log.e("Error:", "FragmentFavGIFs: recyclerView is null");
                }

            } catch (IllegalArgumentException e) {

                adManager.reportError("FragmentFavGIFs", "setAdaptertoView", e.getMessage());
                Log.e("Error:", "FragmentFavGIFs: Failed to create adapter: " + e.getMessage());
            }

        } else {
            toggleEmptyView(true);
            adManager.reportError("FragmentFavGIFs", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentFavGIFs: arrayList is null or empty");
        }
    }

    public final void toggleEmptyView(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            // The message is set each time the empty view is shown.
            emptyText.setText("Waiting for Favorite Image.");
            favRecycler.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            favRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the manager with the new orientation's column count and swaps it in.
        setupLayoutManager();
        favRecycler.setLayoutManager(layoutManager);
        favRecycler.invalidate();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the latest-GIFs layout, so the empty view, progress bar and recycler ids match
        // that fragment's.
        rootView = inflater.inflate(R.layout.fragment_latest_gifs, container, false);

        MainActivity.enabled = false;

        getArguments().getInt("pos");

        adManager = new AdManager(getActivity(), new FavItemListener(this));
        database = new DatabaseHelper(getActivity());

        favGifs = new ArrayList();
        // The list starts empty and is then filled with the database's favorites.
        favGifs.addAll(database.getFavorites()); // Populate from DB

        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.emptyText = this.emptyView.findViewById(R.id.empty_text);

        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        // Favorites load synchronously here, so the progress bar is hidden at once.
        progressBar.setVisibility(View.GONE);

        // Show a banner once the list has more than five items
        if (favGifs.size() > 5 && !AppConfig.adFree) {

            // The banner is set up only for more than five favorites, and only when
            // AppConfig.adFree is not set.
            adManager.setupBanner(rootView);

        }

        // setupLayoutManager runs before favRecycler is found, and favRecycler must be set before
        // setupAdapter, which toggles its visibility.
        setupLayoutManager();
        favRecycler = rootView.findViewById(R.id.recyclerView);
        favRecycler.setLayoutManager(layoutManager);

        favRecycler.setHasFixedSize(true);
        setupAdapter();

        return rootView;
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();

        if (gifAdapter != null && gifAdapter.adView != null) {

            // Destroying and clearing the adapter's ad view ties its lifetime to this fragment's
            // view.
            gifAdapter.adView.destroy();
            gifAdapter.adView = null;

        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        if (favGifs != null) {

            // A fresh list replaces the old one on every resume, so favorites added or removed
            // elsewhere show up; the adapter is rebuilt around it.
            favGifs = new ArrayList();
            favGifs.addAll(database.getFavorites());

            setupAdapter();

        }

    }
}
