/*
 * Lists the wallpapers of one category, given by the "cid" and "cname" extras, in an animated
 * grid. When online, it builds the category URL and hands it to categoryLoader along with
 * WallpaperByCatCallbacks. When offline, it reads the matching rows from the local catlist table
 * into HdWallpaperItem objects and calls setupAdapter directly. onCreate also loads the about table
 * into AppConfig.aboutInfo and, on phones, places a banner. A tap goes through openDetails,
 * which copies arrayList into the shared AppConfig.wallpaperDetailsList, so the "pos" index it sends
 * refers to the same order.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.gallery.tasks.CategoryActivityHelper;
import app.gallery.tasks.GridSpanSizeLookup;
import app.gallery.tasks.WallpaperByCatCallbacks;
import app.gifs.WallpaperAdapter;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;
import com.safedk.android.utils.Logger;

import model.AboutInfo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import model.HdWallpaperItem;

import java.util.ArrayList;

public class WallpaperByCatActivity extends AppCompatActivity {

    public String catId, catName;
    public String placeholderText, placeholderLabel;

    public int pageIndex = 0;

    // ===== UI Components =====
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;

    // ===== Data & Logic =====
    public ArrayList<HdWallpaperItem> arrayList;

    public DatabaseHelper dbHelper;
    public AdManager helper;
    public WallpaperAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Created only on the online path of onCreate; it stays null offline.
     */
    public ListLoader categoryLoader;

    public FrameLayout nativeAdBanner;
    public LinearLayout adBannerLayout;

    public WallpaperByCatActivity() {
        new CategoryActivityHelper(this);
    }

    // ===== Open the details screen for the tapped wallpaper =====
    public static void openDetails(WallpaperByCatActivity activity, int position) {
        Intent intent = new Intent(activity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        ArrayList<HdWallpaperItem> wallpapers = AppConfig.wallpaperDetailsList;
        wallpapers.clear();
        wallpapers.addAll(activity.arrayList);
        startActivityLogged(activity, intent);
    }

    // ===== Attach locale context wrapper =====
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // ===== Lifecycle =====
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_cat_view);

        // ===== Initialize helpers & ad setup =====
        helper = new AdManager(this, new WallpaperByCatCallbacks(this, 0));
        helper.makeFullscreen(getWindow());
        helper.applyLayoutDirection(getWindow());

        // ===== Load about info from local database =====
        dbHelper = new DatabaseHelper(this);
        // For each row, only desc and author are kept. AppConfig.aboutInfo is replaced on every
        // pass, so the last row's AboutInfo remains. The cursor is closed whether or not it
        // returned rows.
        Cursor c = dbHelper.rawQuery("SELECT * FROM about");
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                c.getString(c.getColumnIndex("name"));
                c.getString(c.getColumnIndex("logo"));
                String desc = c.getString(c.getColumnIndex("desc"));
                c.getString(c.getColumnIndex("version"));
                String author = c.getString(c.getColumnIndex("author"));
                c.getString(c.getColumnIndex("contact"));
                c.getString(c.getColumnIndex("email"));
                c.getString(c.getColumnIndex("website"));
                c.getString(c.getColumnIndex("privacy"));
                c.getString(c.getColumnIndex("developed"));

                AppConfig.aboutInfo = new AboutInfo(desc, author);
                c.moveToNext();
            }
            c.close();
        } else if (c != null) {
            c.close();
        }

        // Banner containers are looked up only on phones; on tablets they stay null and onDestroy
        // skips them.
        if (!AppConfig.isTablet) {

            adBannerLayout = findViewById(R.id.banner_container);
            nativeAdBanner = findViewById(R.id.native_ad_layout);
            if(helper != null && adBannerLayout != null && nativeAdBanner != null){
                helper.chooseBannerAd(adBannerLayout, nativeAdBanner);
            }
        }
        emptyView = findViewById(R.id.empty_txt);

        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, so catId and catName can be null
        // here.
        catId = intent.getStringExtra("cid");
        catName = intent.getStringExtra("cname");

        // ===== Toolbar Setup =====
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(catName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ===== Initialize adapter & layout =====
        arrayList = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);
        // The column count comes from AppConfig.imageColumns. Tablets also get a
        // GridSpanSizeLookup, so their span sizes are decided per position.
        layoutManager = new GridLayoutManager(this, AppConfig.imageColumns);

        if (AppConfig.isTablet) {
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
        }

        recyclerView = findViewById(R.id.recycle_cat);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        if (helper.isNetworkAvailable()) {
            // Example: catId "12" gives primaryBaseUrl + catPath + "12". This path neither calls
            // setupAdapter nor hides the progress bar within this method.
            categoryLoader = new ListLoader(new WallpaperByCatCallbacks(this, 1));
            categoryLoader.loadHdWallpapers(
                    AppConfig.primaryBaseUrl + AppConfig.catPath + catId);
        } else {
            ArrayList<HdWallpaperItem> response = new ArrayList<>();
            // Escape quotes so the category id stays inside the SQL literal
            String safeCatId = String.valueOf(catId).replace("'", "''");
            // Example: catId a'b produces the clause cid = 'a''b'. A null catId becomes the text
            // "null" through String.valueOf.
            Cursor res = dbHelper.rawQuery("select * from 'catlist' where cid = '" + safeCatId + "'");
            if (res != null && res.getCount() > 0) {
                res.moveToFirst();

                // Reads one row per pass and moves to the next row at the end of the pass. itemvip
                // must parse as an integer, otherwise NumberFormatException aborts onCreate.
                for (int i = 0; i < res.getCount(); i++) {
                    String pid = res.getString(res.getColumnIndex("pid"));
                    String cid = res.getString(res.getColumnIndex("cid"));
                    String cname = res.getString(res.getColumnIndex("cname"));
                    String img = res.getString(res.getColumnIndex("img"));
                    String img_thumb = res.getString(res.getColumnIndex("img_thumb"));
                    String views = res.getString(res.getColumnIndex("views"));
                    String totalrate = res.getString(res.getColumnIndex("total_rate"));
                    String avgrate = res.getString(res.getColumnIndex("avg_rate"));
                    String totaldownload = res.getString(res.getColumnIndex("total_download"));
                    String tags = res.getString(res.getColumnIndex("tags"));
                    int vip = Integer.parseInt(res.getString(res.getColumnIndex("itemvip")));
                    response.add(new HdWallpaperItem(pid,cid,cname,img, img_thumb, views, totalrate,avgrate, totaldownload,tags, vip));
                    res.moveToNext();
                }
                res.close();
            } else if (res != null) {
                res.close();
            }
            // An empty result is still assigned, so setupAdapter reports an error. The progress
            // bar is hidden either way.
            arrayList = response;
            setupAdapter();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    // ===== Options menu =====
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fav_rate_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // ===== Handle Back & Menu Items =====
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;

            case R.id.nav_favorite:
                helper.openScreen("favorite");
                return true;

            case R.id.nav_rate_app:
                helper.openScreen("rateapp");
                return true;

            case R.id.nav_share_app:
                helper.openScreen("shareapp");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a new WallpaperAdapter on every call and wraps it in an AlphaInAnimationAdapter with
     * firstOnly true, a 500 duration and an OvershootInterpolator tension of 0.5. The wrapper, not
     * the inner adapter, is what the RecyclerView receives.
     */
    public final void setupAdapter() {
        if (arrayList != null && !arrayList.isEmpty()) {
            try {
                adapter = new WallpaperAdapter(this, arrayList, new WallpaperByCatCallbacks(this, 2));
                AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                animationAdapter.setFirstOnly(true);
                animationAdapter.setDuration(500);
                animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
                if (recyclerView != null) {
                    recyclerView.setAdapter(animationAdapter);
                } else {
                    Log.e("Error:", "WallpaperByCatActivity: recyclerView is null");
                }
            } catch (IllegalArgumentException e) {
                helper.reportError("WallpaperByCatActivity", "setAdapter", e.getMessage());
                Log.e("Error:", "WallpaperByCatActivity: Failed to create adapter: " + e.getMessage());
            }
        } else {
            // A null or empty list is reported and logged instead of building an empty grid.
            helper.reportError("WallpaperByCatActivity", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "WallpaperByCatActivity: arrayList is null or empty");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroy the adapter's banner ad view if present
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
        if (helper != null && adBannerLayout != null) {
            helper.clearBanner(adBannerLayout);
        }
        if(helper != null && nativeAdBanner !=null){
            helper.clearNativeAd(nativeAdBanner);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreate always sets arrayList, so setupAdapter runs on every resume and rebuilds the
        // adapter. On an offline first launch this follows onCreate's own call, and with an empty
        // list it reports again on each resume.
        if (arrayList != null) {
            setupAdapter();
        }
    }

    // Logs the call before starting the activity
    public static void startActivityLogged(Context context, Intent intent) {
        // Logs a fixed message first. A null intent then returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
