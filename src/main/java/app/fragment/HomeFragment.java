/*
 * Home screen with a featured "today" GIF and three horizontal GIF rows, loaded from a URL built
 * from the current weekday and hour. onCreateView wires the views and click listeners and creates
 * the ad manager. It then calls the loader listener's onStart and runs a BackgroundTask on a
 * one-shot executor. bindAdapters turns the four lists into animated row adapters plus a Glide
 * load for the today image. HomeListener instances are created in modes 0 to 5: the loader, the
 * three rows, the ad manager and the like button. Taps go through handleItemClick, which records
 * the tapped item and either asks the ad manager for a reward dialog or opens details.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gifs.GifAdapter;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.safedk.android.utils.Logger;
import app.wallpaper.ui.ImageLoadListener;
import home.HomeDataLoader;
import model.GifItem;
import app.wallpaper.BackgroundTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment {
    /**
     * hourOfDay (0 to 23) and dayOfWeek are captured once in onCreateView and used only in the
     * load URL. selectedLock holds the tapped item's vip flag and stays 0 until a tap.
     */
    public int hourOfDay, selectedLock;
    /**
     * All four lists are created empty in onCreateView. bindAdapters uses only element 0 of
     * todayGifs.
     */
    public ArrayList todayGifs, latestGifs, mostViewGifs, ratedGifs;
    public DatabaseHelper database;
    public HomeDataLoader homeLoader;
    /**
     * Created in onCreateView, so handleItemClick, the error reporting in bindAdapters and the
     * options menu all need the view to exist first.
     */
    public AdManager unlockManager;
    public RecyclerView latestRecyclerView;
    public RecyclerView mostViewRecyclerView;
    public RecyclerView ratedRecyclerView;
    public ProgressBar todayProgress;
    public ProgressBar loadingProgress;
    public int dayOfWeek;
    public String selectedUrl;
    public String selectedPid;
    public TextView latestEmptyText, mostViewEmptyText, ratedEmptyText;
    public RoundedImageView featuredImage;
    public ImageView todayImage;
    public LinearLayout contentLayout;
    public FragmentManager fragmentManager;
    public View rootView;

    public HomeFragment() {
        this.selectedLock = 0;
        new HomeHelper(this);
    }

    /**
     * Static, and takes the list the tap belongs to, so position must index that list. The three
     * selected fields are overwritten on every tap.
     */
    public static void handleItemClick(HomeFragment fragment, String type, int position, ArrayList list) {
        fragment.selectedLock = ((GifItem) list.get(position)).vip;
        fragment.selectedPid = ((GifItem) list.get(position)).pid;
        fragment.selectedUrl = ((GifItem) list.get(position)).img;
        boolean containsPair = AdManager.containsPair(fragment.selectedPid, fragment.selectedUrl);
        // Only vip == 1 without a recorded pair shows the dialog. The type string is handed
        // unchanged to showActionDialog.
        if (fragment.selectedLock == 1 && !containsPair) {
            fragment.unlockManager.showActionDialog(position, type);
        } else {
            fragment.openDetails(list, position);
        }
    }

    /**
     * The detail screen receives only the index, so the full list is copied into the shared
     * AppConfig.gifDetailsList first. Clearing it before addAll keeps index 0 aligned with element
     * 0 of the list passed in.
     */
    public final void openDetails(ArrayList list, int position) {
        Intent intent = new Intent(getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.gifDetailsList.clear();
        AppConfig.gifDetailsList.addAll(list);
        safeStartActivity(this, intent);
    }

    /**
     * Shows exactly one of the two views: the list when visible is true, otherwise the empty-state
     * text.
     */
    public static void setListVisibility(boolean visible, RecyclerView recyclerView, TextView textView) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section's flag comes from a null-or-empty check. The content layout is then always
     * revealed, and the loading spinner and featured image hidden, before any binding.
     */
    public final void bindAdapters() {
        boolean hasLatest;
        boolean hasMostView;
        boolean hasRated;

        if (this.latestGifs == null || this.latestGifs.isEmpty()) {
            hasLatest = false;
        } else {
            hasLatest = true;
        }

        if (this.mostViewGifs == null || this.mostViewGifs.isEmpty()) {
            hasMostView = false;
        } else {
            hasMostView = true;
        }

        if (this.ratedGifs == null || this.ratedGifs.isEmpty()) {
            hasRated = false;
        } else {
            hasRated = true;
        }

        boolean hasToday = false;
        if (this.todayGifs != null && !this.todayGifs.isEmpty()) {
            hasToday = true;
        }

        this.contentLayout.setVisibility(View.VISIBLE);
        this.loadingProgress.setVisibility(View.GONE);
        this.featuredImage.setVisibility(View.GONE);

        // If all four lists are empty, no row visibility is changed and only an error is reported
        // at the end.
        if (hasLatest || hasMostView || hasRated || hasToday) {
            setListVisibility(hasLatest, this.latestRecyclerView, this.latestEmptyText);
            setListVisibility(hasMostView, this.mostViewRecyclerView, this.mostViewEmptyText);
            setListVisibility(hasRated, this.ratedRecyclerView, this.ratedEmptyText);

            if (hasLatest) {
                try {
                    // Each row gets a distinct HomeListener mode: 1 for latest, 2 for most viewed,
                    // 3 for rated.
                    GifAdapter adapter = new GifAdapter(getActivity(), this.latestGifs, new HomeListener(this, 1));
                    AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                    // setFirstOnly(true) animates each item only the first time it appears, with a
                    // 500 ms fade and an overshoot tension of 0.9.
                    animationAdapter.setFirstOnly(true);
                    animationAdapter.setDuration(500);
                    animationAdapter.setInterpolator(new OvershootInterpolator(.9f));

                    if (this.latestRecyclerView != null) {
                        this.latestRecyclerView.setAdapter(animationAdapter);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView LatestGif is null");
                    }
                } catch (IllegalArgumentException e) {
                    logAdapterError("LatestGif", e);
                }
            }

            if (hasMostView) {
                try {
                    GifAdapter adapter = new GifAdapter(getActivity(), this.mostViewGifs, new HomeListener(this, 2));
                    AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                    animationAdapter.setFirstOnly(true);
                    animationAdapter.setDuration(500);
                    animationAdapter.setInterpolator(new OvershootInterpolator(.9f));

                    if (this.mostViewRecyclerView != null) {
                        this.mostViewRecyclerView.setAdapter(animationAdapter);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView MostViewGif is null");
                    }
                } catch (IllegalArgumentException e) {
                    logAdapterError("MostViewGif", e);
                }
            }

            if (hasRated) {
                try {
                    GifAdapter adapter = new GifAdapter(getActivity(), this.ratedGifs, new HomeListener(this, 3));
                    AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                    animationAdapter.setFirstOnly(true);
                    animationAdapter.setDuration(500);
                    animationAdapter.setInterpolator(new OvershootInterpolator(.9f));

                    if (this.ratedRecyclerView != null) {
                        this.ratedRecyclerView.setAdapter(animationAdapter);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView ratedGif is null");
                    }
                } catch (IllegalArgumentException e) {
                    logAdapterError("RatedGif", e);
                }
            }

            if (hasToday) {
                try {
                    // Only the first today item is shown. Spaces are percent-encoded before
                    // parsing, so "my gif.gif" becomes "my%20gif.gif".
                    String rawUrl = ((GifItem) this.todayGifs.get(0)).img;
                    String sanitized = rawUrl.replace(" ", "%20");
                    Uri uri = Uri.parse(sanitized);
                    RequestBuilder req = Glide.with(this.todayImage.getContext()).as(Drawable.class).load(uri).centerCrop();
                    // AUTOMATIC lets Glide choose the disk cache strategy from the data source.
                    // The ImageLoadListener in mode 2 is attached as the request's listener.
                    RequestBuilder req2 = (RequestBuilder) req.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    req2.listener(new ImageLoadListener(this, 2)).into(this.todayImage);
                    // Glide loads asynchronously, so the spinner is hidden once the request is
                    // started, not when the image arrives.
                    this.todayProgress.setVisibility(View.GONE);
                } catch (IllegalArgumentException e) {
                    logAdapterError("TodayGif", e);
                }
            }
            return;
        }

        this.unlockManager.reportError("FragmentHome", "setAdapterToListviewGIF", "All Array is null");
    }

    /**
     * Reports under the fixed method name setAdapterToListview, and logs the section name so the
     * failing row can be told apart.
     */
    public final void logAdapterError(String section, IllegalArgumentException iae) {
        unlockManager.reportError("FragmentHome", "setAdapterToListview", iae.getMessage());
        Log.e("Error:", "FragmentHome: Failed to create " + section + " adapter: " + iae.getMessage());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_fav_rate_share, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // Sets the shared MainActivity.enabled flag to true. LatestFragment sets it to false, so
        // the most recently created view decides its value.
        MainActivity.enabled = true;
        this.database = new DatabaseHelper(getActivity());
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and HOUR_OF_DAY from 0 to 23. Both are frozen at
        // view creation.
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        this.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        this.unlockManager = new AdManager(getActivity(), new HomeListener(this, 4));
        this.fragmentManager = getActivity().getSupportFragmentManager();
        this.latestGifs = new ArrayList();
        this.mostViewGifs = new ArrayList();
        this.ratedGifs = new ArrayList();
        this.todayGifs = new ArrayList();
        Button latestMoreButton = this.rootView.findViewById(R.id.btn_more_latest);
        Button mostViewedMoreButton = this.rootView.findViewById(R.id.btn_more_most_viewed);
        Button ratedMoreButton = this.rootView.findViewById(R.id.btn_more_rated);
        this.latestEmptyText = this.rootView.findViewById(R.id.latest_empty_text);
        this.mostViewEmptyText = this.rootView.findViewById(R.id.most_viewed_empty_text);
        this.ratedEmptyText = this.rootView.findViewById(R.id.rated_empty_text);
        this.rootView.findViewById(R.id.btn_categories).setOnClickListener(new CatsClickListener(this));
        this.rootView.findViewById(R.id.btn_4k).setOnClickListener(new FourKWallClickListener(this));
        this.latestRecyclerView = this.rootView.findViewById(R.id.rv_latest);
        this.latestRecyclerView.setHasFixedSize(true);
        this.latestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.mostViewRecyclerView = this.rootView.findViewById(R.id.rv_most_viewed);
        this.mostViewRecyclerView.setHasFixedSize(true);
        this.mostViewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.ratedRecyclerView = this.rootView.findViewById(R.id.rv_rated);
        this.ratedRecyclerView.setHasFixedSize(true);
        this.ratedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ((LikeButton) this.rootView.findViewById(R.id.like_today)).setOnLikeListener(new HomeListener(this, 5));
        this.featuredImage = this.rootView.findViewById(R.id.featured_image);
        this.featuredImage.setOnClickListener(new FeaturedImageClickListener(this));
        this.todayImage = this.rootView.findViewById(R.id.today_image);
        this.todayImage.setOnClickListener(new TodayImageClickListener(this));
        this.contentLayout = this.rootView.findViewById(R.id.home_content);
        this.loadingProgress = this.rootView.findViewById(R.id.home_progress);
        this.todayProgress = this.rootView.findViewById(R.id.today_progress);
        latestMoreButton.setOnClickListener(new LatestMoreClickListener(this));
        mostViewedMoreButton.setOnClickListener(new MostViewedMoreClickListener(this));
        ratedMoreButton.setOnClickListener(new RatedMoreClickListener(this));
        this.homeLoader = new HomeDataLoader(getActivity(), new HomeListener(this, 0));
        // Example: on a Tuesday between 14:00 and 14:59 the URL ends in "&day=3&hr=14".
        String url = AppConfig.primaryBaseUrl + AppConfig.homeGifPath + "&day=" + this.dayOfWeek + "&hr=" + this.hourOfDay;
        // The loader listener's onStart runs here, on the calling thread, before the background
        // task is queued.
        this.homeLoader.listener.onStart();
        // A new single-thread executor is made for each view creation. shutdown right after
        // execute lets the queued task run to completion but accepts no further work, so the
        // thread ends after the load.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTask(11, this.homeLoader, url));
        executor.shutdown();
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the favourite,
        // rate and share menu is not inflated.
        setHasOptionsMenu(true);
        return this.rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Each of the three menu items opens a named screen through the ad manager; any other item
        // falls back to the default handling.
        if (itemId == R.id.nav_favorite) {
            this.unlockManager.openScreen("favorite");
            return true;
        }
        if (itemId == R.id.nav_rate_app) {
            this.unlockManager.openScreen("rateapp");
            return true;
        }
        if (itemId == R.id.nav_share_app) {
            this.unlockManager.openScreen("shareapp");
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds only when all four lists are non-null and non-empty. If any section is empty,
        // resuming leaves the views as they are.
        if (this.todayGifs != null && this.latestGifs != null && this.mostViewGifs != null && this.ratedGifs != null && this.todayGifs.size() > 0 && this.latestGifs.size() > 0 && this.mostViewGifs.size() > 0 && this.ratedGifs.size() > 0) {
            bindAdapters();
        }
    }

    /**
     * A null intent is ignored; otherwise the call is logged and forwarded to
     * Fragment.startActivity.
     */
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
