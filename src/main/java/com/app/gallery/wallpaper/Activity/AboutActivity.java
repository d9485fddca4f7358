/*
 * Shows the About screen. It sets up the window and ads first, then fills the version and author
 * views, then loads the about text into a WebView as a small HTML page. The about and author text
 * come from AppConfig.aboutInfo, or from fallbacks when that is null. Any ad views found are kept
 * in fields so onDestroy can clear them. The toolbar Up arrow is routed to the back dispatcher.
 */
package com.app.gallery.wallpaper.Activity;

import util.QueryBuilder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.gallery.wallpaper.R;

import model.AboutInfo;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;

public class AboutActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webView;
    public TextView versionView;
    public TextView authorView;
    public LinearLayout authorLayout;
    public String aboutText;
    public String authorName;
    public String versionText;

    public AdManager adManager;
    public FrameLayout adFrame;
    public LinearLayout adContainer;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so wrapping here puts ViewPump's inflation
        // handling in place before setContentView inflates any view.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The helper is built and then dropped, so only its constructor's side effects matter
        // here.
        new DatabaseHelper(this);
        this.adManager = new AdManager(this);
        AdManager.makeFullscreen(getWindow());
        this.adManager.applyLayoutDirection(getWindow());
        this.toolbar = findViewById(R.id.toolbar_about);
        this.toolbar.setTitle(getString(R.string.title_about));
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Fails at once with an exception if no action bar was installed, instead of failing later
        // on the next call.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Ads are set up only when useMax is on. Otherwise adContainer and adFrame stay null, and
        // onDestroy skips clearing them.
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
        this.webView = findViewById(R.id.about_webview);
        TextView textView = findViewById(R.id.about_title);
        this.authorView = findViewById(R.id.about_author);
        this.versionView = findViewById(R.id.about_version);
        ImageView imageView = findViewById(R.id.about_logo);

        this.authorLayout = findViewById(R.id.about_author_layout);
        AboutInfo aboutInfo = AppConfig.aboutInfo;
        if (aboutInfo != null) {
            this.aboutText = aboutInfo.aboutText;
            this.authorName = aboutInfo.authorName;
        } else {
            this.aboutText = getString(R.string.about_text);
            this.authorName = "T-IdeaDesign";
        }
        // The value is built by plain string concatenation: for example, versionName "1.2",
        // serverCode 3 and scaleFactor 5 give "1.2 [G35]".
        this.versionText = AppConfig.versionName + " [" + "GG".charAt(0) + AppConfig.serverCode + AppConfig.scaleFactor + "]";
        // When the text is blank, versionView keeps whatever text the layout gave it.
        if (!this.versionText.trim().isEmpty()) {
            this.versionView.setText(this.versionText);
        }
        // The author row is made visible only here, so a blank name leaves it with its layout
        // visibility.
        if (!this.authorName.trim().isEmpty()) {
            this.authorLayout.setVisibility(View.VISIBLE);
            this.authorView.setText(this.authorName);
        }
        // The inline style forces black, left-aligned body text. aboutText and the closing tags
        // are passed with this prefix to QueryBuilder.appendAndBuild to form the page.
        String html = QueryBuilder.appendAndBuild(new StringBuilder("<html><head><style> body{color: #000 !important;text-align:left}</style></head><body>"), this.aboutText, "</body></html>");
        // API 24 and above load the HTML through loadDataWithBaseURL with a null base URL, while
        // older releases use loadData with the same MIME type and encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.webView.loadDataWithBaseURL(null, html, "text/html;charset=UTF-8", "UTF-8", null);
        } else {
            this.webView.loadData(html, "text/html;charset=UTF-8", "UTF-8");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each ad view is cleared on its own null check, because either one may be missing from
        // the layout or never looked up.
        if (this.adManager != null) {
            if (this.adContainer != null) {
                this.adManager.clearBanner(this.adContainer);
            }
            if (this.adFrame != null) {
                this.adManager.clearNativeAd(this.adFrame);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar Up arrow. It is treated as Back so the back-press
        // callbacks run.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
