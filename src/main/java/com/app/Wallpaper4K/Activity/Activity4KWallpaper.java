/*
 * Screen that shows wallpaper pages in a ViewPager with a TabLayout, plus banner ads.
 * attachBaseContext wraps the context with ViewPumpContextWrapper. onCreate sets up the AdManager,
 * the full-screen window and the toolbar, shows a banner unless ads are removed, and opens the
 * pager at the viewpager_pos intent extra. onDestroy releases whichever banner views onCreate
 * found, and the toolbar's home item acts as back.
 */
package com.app.Wallpaper4K.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.versions.DelegatingHandler;
import app.wallpaper.ui.WallpaperPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

public class Activity4KWallpaper extends AppCompatActivity {
    public int startPosition;
    /**
     * Static, so all instances share it. onCreate sets it before the pager setup reads it.
     */
    public static boolean wallpaperVisible;
    public AdManager adManager;
    public LinearLayout bannerContainer;
    public FrameLayout bannerFrame;

    public Activity4KWallpaper()
    {
        startPosition = 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wallpaperVisible = true;
        setContentView(R.layout.activity_4k_wallpaper);
        adManager = new AdManager(this, new DelegatingHandler(this, 13));
        // Falls back to page 0 when the extra is missing, and is applied only once the pager has
        // its adapter.
        startPosition = getIntent().getIntExtra("viewpager_pos", 0);
        // A rewarded ad is preloaded only while AppConfig reports no interstitial ready.
        if(!AppConfig.useMax) {
            adManager.preloadRewarded();
        }

        AdManager.makeFullscreen(getWindow());
        adManager.applyLayoutDirection(getWindow());

        setSupportActionBar(findViewById(R.id.toolbar_4k));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (!AppConfig.adsRemoved) {
            bannerContainer = findViewById(R.id.fl_adplaceholder);
            bannerFrame = findViewById(R.id.native_frame);
            // Both views are looked up only when ads are not removed, and either may be null if
            // the layout lacks it. The checks keep chooseBannerAd from getting a missing view.
            if(adManager != null && bannerContainer != null && bannerFrame != null) {
                adManager.chooseBannerAd(bannerContainer, bannerFrame);
            }
        }
        final WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager(), 0);
        ViewPager viewPager = findViewById(R.id.pager_4k);
        viewPager.setAdapter(wallpaperPagerAdapter);
        if(wallpaperVisible) {
            // Keeps two pages on each side of the current one alive, and has the TabLayout follow
            // page changes through TabLayoutOnPageChangeListener.
            viewPager.setOffscreenPageLimit(2);
            TabLayout tabLayout = findViewById(R.id.tabs);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner fields stay null when ads were removed, so each clear call is guarded.
        if(adManager != null) {
            if (bannerContainer != null) {
                adManager.clearBanner(bannerContainer);
            }

            if(bannerFrame != null) {
                adManager.clearNativeAd(bannerFrame);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item triggers back navigation and still falls through to the superclass, whose
        // result is returned.
        if(menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
