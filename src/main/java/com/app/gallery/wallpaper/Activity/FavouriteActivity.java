package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.R;

import app.wallpaper.ui.WallpaperPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.ads.AdManager;

/**
 * Favourites screen: a ViewPager of wallpaper pages under a toolbar with an up arrow.
 */
public class FavouriteActivity extends AppCompatActivity {

    public AdManager adManager;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resource lookup, so strings and layout use the
        // wrapped locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Creates the Favourite ActionBar home for the application.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it
     *                           is null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize content view
        setContentView(R.layout.activity_main_fab);

        // Provide ad controllers instance
        adManager = new AdManager(this);

        // Provide an immersive view to the window of the activity
        AdManager.makeFullscreen(getWindow());

        // Provide a layout direction for view window in the activity
        adManager.applyLayoutDirection(getWindow());

        // Set the Action Bar title
        Toolbar toolbar = findViewById(R.id.fab_toolbar);
        toolbar.setTitle(getString(R.string.gallery_title4));
        setSupportActionBar(toolbar);
        // Assumes setSupportActionBar has just installed the toolbar; a null here would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The second argument, 1, is a fixed value passed to the pager adapter.
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager(), 1);

        // Define ViewPager object into ViewPager class
        ViewPager viewPager = findViewById(R.id.gallery_viewPager);

        // Set the adapter on the viewPager
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive. Fewer would rebuild pages
        // more often on swipe.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Code for handling actions on action bar.
     *
     * @param item The menu item that was selected.
     * @return true if actions are handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so registered back callbacks run as
            // they would for the system back key.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
