/*
 * Settings screen with two size spinners positioned from the default shared preferences, a
 * privacy-options row and two debugger rows, plus a banner when AppConfig.useMax is set. onCreate
 * first copies image_size and mesg_size into AppConfig, then selects each spinner from those
 * values, and only then attaches the SettingItemSelectListener for each spinner. onDestroy clears
 * whichever banner views were found.
 */
package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.gallery.wallpaper.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.tasks.SettingItemSelectListener;
import app.gallery.tasks.PrivacyOptionsClickListener;
import app.gallery.tasks.CreativeDebuggerClickListener;
import app.gallery.tasks.MediationDebuggerClickListener;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.ads.AppConfig;
import app.ads.AdManager;

public class SettingActivity extends AppCompatActivity {
    public Toolbar toolbar;




    public LinearLayout bannerContainer;
    public FrameLayout bannerFrame;
    public AdManager adHelper;

    public Spinner imageSizeSpinner, messageSizeSpinner;

    public SharedPreferences prefs;
    public String imageSizeLabel, messageSizeLabel;

    public LinearLayout privacyButton;
    public TextView privacyText;
    public ConsentInformation consentInfo;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_layout_full);
        adHelper = new AdManager(this);
        AdManager.makeFullscreen(getWindow());
        adHelper.applyLayoutDirection(getWindow());

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Same keys and defaults as SplashActivity, so a missing value reads as Normal image size
        // and Large message size on both screens.
        AppConfig.imageSize = prefs.getString("image_size", "Normal");
        AppConfig.messageSize = prefs.getString("mesg_size", "Large");


        toolbar = findViewById(R.id.setting_toolbar);

        toolbar.setTitle(getString(R.string.action_settings));


        setSupportActionBar(toolbar);

        // requireNonNull throws if no action bar is present, though setSupportActionBar has just
        // installed the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The banner is set up only when AppConfig.useMax is true; otherwise onDestroy
        // has nothing to clear.
        if (AppConfig.useMax) {
            bannerContainer = findViewById(R.id.adsContainer);
            bannerFrame = findViewById(R.id.banner_container);
            if (adHelper != null && bannerContainer != null && bannerFrame != null) {
                adHelper.chooseBannerAd(bannerContainer, bannerFrame);
            }
        }

        this.consentInfo = UserMessagingPlatform.getConsentInformation(this);
        this.privacyButton = findViewById(R.id.consentManagement);
        this.privacyText = findViewById(R.id.managemetTextView);
        // The row gets its own listener that is given this activity; consentInfo is fetched from
        // the User Messaging Platform just above.
        this.privacyButton.setOnClickListener(new PrivacyOptionsClickListener(this));

        imageSizeSpinner = findViewById(R.id.image_size);
        int selection = 0;
        // Only Large maps to index 1; any other stored value, such as the default Normal, selects
        // index 0.
        int imageSelection = "Large".equals(AppConfig.imageSize) ? 1 : 0;
        imageSizeSpinner.setSelection(imageSelection);
        imageSizeSpinner.setOnItemSelectedListener(new SettingItemSelectListener(this, selection));

        messageSizeSpinner = findViewById(R.id.mg_size);
        // selection is still 0 at this point, so the message spinner moves to index 1 only when
        // the stored size is Large.
        if ("Large".equals(AppConfig.messageSize)) {
            selection = 1;
        }
        messageSizeSpinner.setSelection(selection);
        messageSizeSpinner.setOnItemSelectedListener(new SettingItemSelectListener(this, 1));


        // Both sections are hidden every time, whatever the settings.
        findViewById(R.id.risingTransaction).setVisibility(android.view.View.GONE);
        findViewById(R.id.team_section_layout).setVisibility(android.view.View.GONE);

        // The two debugger rows each get a listener that is given this activity.
        findViewById(R.id.llCREATIVE).setOnClickListener(new CreativeDebuggerClickListener(this));
        findViewById(R.id.llMEDIATION).setOnClickListener(new MediationDebuggerClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each banner view is cleared only if it was found, which happens only when
        // AppConfig.useMax was true in onCreate.
        if (adHelper != null) {
            if (bannerContainer != null) {
                adHelper.clearBanner(bannerContainer);
            }
            if (bannerFrame != null) {
                adHelper.clearNativeAd(bannerFrame);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through the back dispatcher like the system back action.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
