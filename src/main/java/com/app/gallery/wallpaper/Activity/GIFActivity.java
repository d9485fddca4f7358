/*
 * Shows a three-tab pager of GIFs, wallpapers and stickers under a toolbar, with a banner ad area
 * and an options menu. attachBaseContext wraps the context before anything is inflated. onCreate
 * then builds the AdManager first, because the window setup, the banner and every menu action go
 * through it. After that it wires the pager and the tab bar so each follows the other. onDestroy
 * releases the banner and native ad views that onCreate found. The static fields are overwritten
 * by whichever instance ran onCreate last, and let go when that instance is destroyed.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.app.gallery.wallpaper.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.versions.DelegatingHandler;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener;
import app.gallery.tasks.GifSearchListener;
import app.gallery.tasks.GifTabListener;
import app.wallpaper.ui.BackPressedHandler;
import app.wallpaper.ui.WallpaperPagerAdapter;

import java.util.Objects;

// Gif listing activity
public class GIFActivity extends AppCompatActivity {
	
	/**
	 * Static, so each new instance's onCreate replaces it. onOptionsItemSelected calls it without
	 * a null check and depends on onCreate having assigned it.
	 */
	public static AdManager adHelper;
	public static Toolbar toolbar;
	/**
	 * Index of the page the pager opens on, read from the "pos" intent extra.
	 */
	public int position;
	public FrameLayout adContainer;
	public LinearLayout adView;
	public static LinearLayout layoutExtra;

	@Override
	public final void attachBaseContext(Context base) {
		// Wrapping happens here so that resources resolve through ViewPumpContextWrapper before
		// setContentView inflates any layout.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_give_view);
		
		// Created before the window calls and the banner setup below, which all use it.
		adHelper = new AdManager(this, new DelegatingHandler(this, 28));


		AdManager.makeFullscreen(getWindow());

		adHelper.applyLayoutDirection(getWindow());

		// When the launching intent has no "pos" extra, the pager opens on page 0.
		position = getIntent().getIntExtra("pos", 0);

		toolbar = findViewById(R.id.tool_bar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("Gallery");

		layoutExtra = findViewById(R.id.layout_extra);
		// requireNonNull throws if no action bar exists. setSupportActionBar just above installs
		// the toolbar as the action bar.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		// Initialize banner ad
		adView = findViewById(R.id.adView);

		adContainer = findViewById(R.id.admob_native_frame_layout);
		// Check for ad helper and layouts before initializing banner ad
		if(adHelper != null && adView != null && adContainer != null) {
			adHelper.chooseBannerAd(adView, adContainer);
		}
		WallpaperPagerAdapter sectionPagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager(), 2);
		ViewPager viewPager = findViewById(R.id.vp_pages);
		viewPager.setAdapter(sectionPagerAdapter);
		// ViewPager keeps this many pages on each side of the current one. With three tabs, no
		// page is dropped when the user swipes.
		viewPager.setOffscreenPageLimit(3);
		TabLayout tabs = findViewById(R.id.tabs);
		// Titles are assigned by tab index. The order gif, wallpapers, stickers has to line up
		// with the pages the adapter supplies at the same indices.
		Tab tab1 = tabs.getTabAt(0);
		Tab tab2 = tabs.getTabAt(1);
		Tab tab3 = tabs.getTabAt(2);
		tab1.setText(R.string.gif);
		tab2.setText(R.string.wallpapers);
		tab3.setText(R.string.stickers);

		// Swipes update the tab strip, and tab taps move the pager, so both stay on the same
		// index.
		viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(tabs));
		tabs.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
		tabs.addOnTabSelectedListener(new GifTabListener());
		// Called after setAdapter so the index refers to the adapter's pages, and after the
		// listeners so the tab strip shows the same page.
		viewPager.setCurrentItem(position);

		// Registered with this activity as lifecycle owner, so the dispatcher drops the callback
		// when the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 3));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main_activity, menu);
		getMenuInflater().inflate(R.menu.menu_search, menu);
		((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(new GifSearchListener());

		// Without this, icons declared for items in the overflow menu would not be drawn.
		if (menu instanceof MenuBuilder) {
			((MenuBuilder)menu).setOptionalIconsVisible(true);
		}
			

		menu.findItem(R.id.rate_app);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clear banner ad
		if(adHelper != null) {
			if(adView != null) {
				adHelper.clearBanner(adView);
			}
			if(adContainer != null) {
				adHelper.clearNativeAd(adContainer);
			}
		}
		// The static fields would keep this screen and its views alive; they are dropped unless a
		// newer instance has replaced them.
		if (toolbar == findViewById(R.id.tool_bar)) {
			adHelper = null;
			toolbar = null;
			layoutExtra = null;
		}
	}

	// Handle option menu item clicks
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Any exception from the ad manager is logged, and the item is reported as unhandled by
		// returning false.
		try {
			switch (item.getItemId()) {
				case android.R.id.home:
					// Up goes through the back dispatcher, so it runs the same callback as the
					// system back button. The break then falls through to super.
					getOnBackPressedDispatcher().onBackPressed();
					break;

				case R.id.about_app:
					// Open about screen
					adHelper.openScreen("about");
					return true;

				case R.id.action_exit:
					adHelper.showExitDialog();
					return true;

				case R.id.menu_favorite:
					adHelper.tryShowInterstitial(0,"favorite",true, false, AppConfig.itemAdsEnabled);
					return true;

				case R.id.action_setting:
					// Open setting screen
					adHelper.openScreen("setting");
					return true;
				case R.id.action_privacy:
					// Open privacy screen
					adHelper.openScreen("privacy");
					return true;
				case R.id.rate_app:
					// Open rate app screen
					adHelper.openScreen("rateapp");
					return true;
				case R.id.menu_share:
					// Open share app screen
					adHelper.openScreen("shareapp");
					return true;
			}
		} catch (Exception e) {
			Log.e("Error:", "GIFActivity: Error in onOptionsItemSelected", e);
			return false;
		}

		return super.onOptionsItemSelected(item);
	}

}
