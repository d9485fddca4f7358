/*
 * Main screen: a navigation drawer beside a fragment container that opens on the GIF categories
 * list, plus a toolbar, a banner ad area and an options menu. onCreate builds the AdManager, then
 * wires the drawer toggle to the toolbar and delivers drawer selections to this activity as
 * OnNavigationItemSelectedListener. It then places the default fragment, starts the banner and
 * registers the back handler. Options menu items forward to the ad manager, and onDestroy clears
 * the banner and native ad views. toolbar is static, so the instance that last ran onCreate owns it.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import com.app.gallery.wallpaper.R;

import app.ads.AdManager;
import app.fragment.CategoriesFragment;
import app.fragment.GifCategoriesFragment;
import app.fragment.HomeFragment;
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;
import app.gallery.tasks.AdLoadCallback;
import app.wallpaper.ui.BackPressedHandler;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {

    // Properties
    public AdManager adHelper;

    public static boolean enabled = true;
    /**
     * Static, so each onCreate replaces it with its own toolbar; that instance's onDestroy lets it
     * go.
     */
    public static Toolbar toolbar;
    public FragmentManager fragmentManager;
    public LinearLayout adBannerLayout;
    public FrameLayout adFrame;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    // Replace fragment with transition
    public final void replaceFragment(Fragment fragment, String title, FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.frame_container, fragment, title);
        fragmentTransaction.commit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        
        // Created before the window calls and the banner setup below, which use it.
        adHelper = new AdManager(this, new AdLoadCallback(this, 0));

        AdManager.makeFullscreen(getWindow());

        adHelper.applyLayoutDirection(getWindow());


        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle listens to the drawer, and syncState draws the toolbar icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        MenuItem privacyItem = menu.findItem(R.id.nav_privacy);
        // The privacy entry is hidden in the drawer on every start.
        privacyItem.setVisible(false);

        // Set default fragment
        replaceFragment(new GifCategoriesFragment(), getResources().getString(R.string.nav_gif), fragmentManager);
        // requireNonNull throws if no action bar exists. setSupportActionBar above installs the
        // toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.nav_gif));

        adBannerLayout = findViewById(R.id.adView);

        adFrame = findViewById(R.id.admob_native_frame_layout);
        // The banner starts only when both ad views exist in the layout.
        if(adHelper != null &&adBannerLayout != null && adFrame != null) {
            adHelper.chooseBannerAd(adBannerLayout, adFrame);
        }

        // Tied to this activity's lifecycle, so the dispatcher removes the callback on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 4));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each ad is cleared only if its view was found in onCreate.
        if (adHelper!=null) {
            if (adBannerLayout != null) {
                adHelper.clearBanner(adBannerLayout);
            }
            if(adFrame != null) {
                adHelper.clearNativeAd(adFrame);
            }
        }
        // Dropped unless a newer instance has replaced it, so the static field keeps no destroyed
        // screen alive.
        if (toolbar == findViewById(R.id.toolbar_main)) {
            toolbar = null;
        }
    }

    // Handle option menu item clicks
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The wallpaper item opens the screen named "act_4kwall", and exit shows the ad manager's
        // exit dialog. Every other item goes to super.
        switch (item.getItemId()) {
            case R.id.action_wallpaper:
                adHelper.openScreen("act_4kwall");
                return true;
            case R.id.action_exit:
                adHelper.showExitDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Drawer items: screens open in the fragment container or as activities, the rest go to the ad manager
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            replaceFragment(new HomeFragment(), item.getTitle().toString(), fragmentManager);
        } else if (id == R.id.nav_gif) {
            replaceFragment(new GifCategoriesFragment(), item.getTitle().toString(), fragmentManager);
        } else if (id == R.id.nav_cat) {
            replaceFragment(new CategoriesFragment(), item.getTitle().toString(), fragmentManager);
        } else if (id == R.id.nav_latest) {
            startActivity(new Intent(this, WallpaperActivity.class));
            return true;
        } else if (id == R.id.nav_search) {
            startActivity(new Intent(this, SearchWallActivity.class));
            return true;
        } else {
            adHelper.openScreen(id == R.id.nav_myfav ? "favorite" : id == R.id.nav_share ? "shareapp" : id == R.id.nav_rateus ? "rateapp" : "privacy");
            return true;
        }
        toolbar.setTitle(item.getTitle());
        return true;
    }
}
