/*
 * Hosts a three-page pager of wallpaper lists under a toolbar and opens on the page given by the
 * "pos" extra. onCreate first sets up AdManager and the window, and on phones only it places a
 * banner. It then builds the pager and connects it to the TabLayout with a listener on each side.
 * Favorites, rate-app and share-app menu items are passed to AdManager.openScreen, and onDestroy
 * releases whatever ad views were placed.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.PageTransformer;
import app.gallery.tasks.AdLoadCallback;
import app.gallery.tasks.WallpaperActivityHelper;
import app.wallpaper.ui.WallpaperPagerAdapter;

import com.app.gallery.wallpaper.R;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WallpaperActivity extends AppCompatActivity {

    public AdManager helper;
    /**
     * The initial page index from the "pos" extra, defaulting to 0.
     */
    public int pageIndex;

    public LinearLayout adBannerLayout;
    public FrameLayout nativeAdBanner;

    public WallpaperActivity() {
        new WallpaperActivityHelper(this);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // Variant argument 3 of AdLoadCallback is used for this screen.
        helper = new AdManager(this, new AdLoadCallback(this, 3));
        helper.makeFullscreen(getWindow());
        helper.applyLayoutDirection(getWindow());

        Intent intent = getIntent();
        pageIndex = intent.getIntExtra("pos", 0);

        // On tablets the banner fields stay null, so onDestroy skips clearing them.
        if (!AppConfig.isTablet) {
            adBannerLayout = findViewById(R.id.banner_container);
            nativeAdBanner = findViewById(R.id.native_ad_layout);
            if(helper != null && adBannerLayout != null && nativeAdBanner != null){
                helper.chooseBannerAd(adBannerLayout, nativeAdBanner);
            }
        }

        // ===== Toolbar Setup =====
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ===== Tab + ViewPager Setup =====
        WallpaperPagerAdapter pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager(), 3);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // With an offscreen limit of 3 and three pages, every page stays alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new PageTransformer());
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Page changes go to a TabLayoutOnPageChangeListener holding tabLayout. A
        // ViewPagerOnTabSelectedListener built around viewPager is handed to tabLayout on the next
        // line.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The starting page is selected after both listeners are attached, so the tab strip
        // highlights it too.
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fav_rate_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each handled id returns true to consume the tap, and any other id falls through to the
        // superclass.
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
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each ad view is cleared only if it was looked up, which happens only on phones.
        if (helper != null && adBannerLayout != null) {
            helper.clearBanner(adBannerLayout);
        }
        if(helper != null && nativeAdBanner !=null){
            helper.clearNativeAd(nativeAdBanner);
        }
    }
}
