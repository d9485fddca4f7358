/*
 * Shows the privacy policy screen. It sets up the window and toolbar, optionally places ads, then
 * reads the bundled privacy.html asset and loads it into a WebView. Toolbar Up taps go to
 * PrivacyBackClickListener. Any ad views found are kept in fields so onDestroy can clear them.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.gallery.wallpaper.R;

import app.gallery.tasks.PrivacyBackClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.ads.AdManager;
import app.ads.AppConfig;

public class Activity_Privacy extends AppCompatActivity {

    public WebView privacyWebView;
    public AdManager adManager;
    public LinearLayout adContainer;
    public FrameLayout adFrame;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        this.adManager = new AdManager(this);
        AdManager.makeFullscreen(getWindow());
        this.adManager.applyLayoutDirection(getWindow());
        Toolbar toolbar = findViewById(R.id.toolbar_privacy);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Up arrow taps are handled by this listener, since this activity does not override
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new PrivacyBackClickListener(this));
        // Ads are set up only under useMax. Otherwise the ad fields stay null, and onDestroy skips
        // clearing them.
        if (AppConfig.useMax) {
            this.adContainer = findViewById(R.id.fl_adplaceholder);
            this.adFrame = findViewById(R.id.native_frame);
            if (this.adManager != null) {
                if (this.adContainer != null) {
                    if (this.adFrame != null) {
                        this.adManager.chooseBannerAd(this.adContainer, this.adFrame);
                    }
                }
            }
        }
        this.privacyWebView = findViewById(R.id.privacy_webview);
        // If the asset cannot be opened or read, the stack trace is printed and the WebView is
        // left empty.
        try {
            InputStream input = getAssets().open("privacy.html");
            // The buffer is sized by available(), and the single read that follows fills it.
            byte[] bytes = new byte[input.available()];
            input.read(bytes);
            input.close();
            // API 24 and above use loadDataWithBaseURL with a null base URL, while older releases
            // use loadData with the same MIME type and encoding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.privacyWebView.loadDataWithBaseURL(null, new String(bytes), "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                this.privacyWebView.loadData(new String(bytes), "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each ad view is cleared on its own null check, matching the independent lookups made in
        // onCreate.
        if (this.adManager != null) {
            if (this.adContainer != null) {
                this.adManager.clearBanner(this.adContainer);
            }
            if (this.adFrame != null) {
                this.adManager.clearNativeAd(this.adFrame);
            }
        }
    }
}
