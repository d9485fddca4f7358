/*
 * Pages through message items from the shared AppConfig.messageDetailsList in a ViewPager, starting at
 * the POSITION extra. showMessage turns the item at a position into a quoted text, an author line
 * and an optional detail line, and puts the item's title on the toolbar. The share action reads
 * the fields that showMessage filled in and sends them as plain text. The hide menu item flips
 * includeDetails and resets the adapter so that pages are rebuilt. updateAd chooses the kind of
 * banner from screen size and orientation; it runs at creation and again after the old ads are cleared
 * on a configuration change.
 */
package com.app.gallery.wallpaper.Activity;

import util.QueryBuilder;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.ads.AdSize;

import app.gallery.tasks.DetailsPagerAdapter;
import app.gallery.tasks.MessagePageChangeListener;

import java.util.ArrayList;
import java.util.Objects;

import model.MessageItem;

import app.ads.AppConfig;
import app.ads.AdManager;

public class MessageDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public DetailsPagerAdapter pagerAdapter;
    public String detail;
    public String messageText;
    public String author;
    /**
     * While true, the hide item is removed from the menu and the detail line is never added to
     * shared text.
     */
    public boolean favoritesHidden = false;
    /**
     * Flipped by the hide menu item; while false, the detail line is left out of shared text.
     */
    public boolean includeDetails = true;
    public int position;
    /**
     * The initial empty list is replaced in onCreate by the shared AppConfig.messageDetailsList
     * reference.
     */
    public ArrayList messages = new ArrayList<>();
    public AdManager adManager;
    public LinearLayout adContainer;
    public FrameLayout adFrame;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);

        this.adManager = new AdManager(this);

        this.toolbar = findViewById(R.id.toolbar_details);
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Falls back to the first page when the extra is missing.
        this.position = intent.getIntExtra("POSITION", 0);
        this.messages = AppConfig.messageDetailsList ;


        this.pagerAdapter = new DetailsPagerAdapter(this);
        this.viewPager = findViewById(R.id.viewPager);


        this.viewPager.setAdapter(this.pagerAdapter);
        // Set after the adapter is attached, so the pager has a page count to move within.
        this.viewPager.setCurrentItem(this.position);

        // Use the custom PageChangeListener
        this.viewPager.addOnPageChangeListener(new MessagePageChangeListener(this));

        updateAd();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        MenuItem hideFav = menu.findItem(R.id.action_hide_fav);
        if (this.favoritesHidden) {
            hideFav.setVisible(false);
        } else {
            hideFav.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.action_hide_fav:
                // Re-attaching the same adapter makes the pager rebuild its pages; the current
                // page is saved before the reset and restored after it, because attaching an
                // adapter returns the pager to the first page.
                this.includeDetails = !this.includeDetails;
                this.position = this.viewPager.getCurrentItem();
                this.viewPager.setAdapter(this.pagerAdapter);
                this.viewPager.setCurrentItem(this.position);
                return true;
            case R.id.action_share_message:
                // Text and author are joined with no separator; for example, message "Hi" and
                // author "Bob" give "❝ Hi ❞— Bob".
                String shareText = this.messageText + this.author;

                // The detail line is shared only while details are shown
                if (this.includeDetails && !this.favoritesHidden) {
                    shareText = QueryBuilder.newBuilder(shareText, "\n\n").append(this.detail).toString();
                }

                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapped in a chooser, so the user picks the receiving app on every share.
                startActivity(Intent.createChooser(shareIntent, "Share Message"));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Static so that outside code can refresh the activity for a page. The list element is cast to
     * MessageItem, and a position outside the list makes ArrayList.get throw.
     */
    public static void showMessage(MessageDetailsActivity activity, int pos) {
        MessageItem item = (MessageItem) activity.messages.get(pos);
        activity.author = item.author;
        activity.detail = item.detail;
        activity.messageText = QueryBuilder.join(new StringBuilder("❝ "), item.message, " ❞");

        // The literal text "null", an empty string and "-" all count as no detail; any other value
        // is wrapped, so "Rumi" becomes "(Rumi)".
        if (activity.detail.equals("null") || activity.detail.equals("") || activity.detail.equals("-")) {
            activity.detail = "";
        } else {
            activity.detail = QueryBuilder.join(new StringBuilder("("), activity.detail, ")");
        }
        // A missing author becomes "— Anonymous"; a present one gets a dash prefix, so "Bob"
        // becomes "— Bob".
        if (activity.author.equals("null") || activity.author.equals("")) {
            activity.author = "— Anonymous";
        } else {
            activity.author = "— " + activity.author;
        }
        activity.toolbar.setTitle(item.title);
    }

    public final void updateAd(){
        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.adContainer = findViewById(R.id.ad_container_mrect);
        this.adFrame = findViewById(R.id.native_frame_mrect);
        // Only the combination of a smaller screen and landscape uses chooseBannerAd; every other case
        // shows a medium-rectangle adaptive banner in the same views.
        if (!AppConfig.largeScreen && isLandscape) {
            adManager.chooseBannerAd(adContainer, adFrame);
        } else {
            adManager.showAdaptiveBanner(adContainer, adFrame, AdSize.MEDIUM_RECTANGLE);
        }
    }
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The old ads are cleared before updateAd looks up the views again and loads ads suited to
        // the new orientation.
        if(adManager != null ) {
            if (adContainer != null) {
                adManager.clearBanner(adContainer);
            }
            if (adFrame != null) {
                adManager.clearNativeAd(adFrame);
            }
        }
        updateAd();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            if (adContainer != null) {
                adManager.clearBanner(adContainer);
            }
            if (adFrame != null) {
                adManager.clearNativeAd(adFrame);
            }
        }
    }
}
