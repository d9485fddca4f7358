/*
 * Handles the message category screen's callbacks: loading start, loaded items, item taps and the
 * end of the ad flow started by a tap. A tap goes to the activity's ad manager, which reports back
 * through onAdFinished. Only the "MESG_CATITEM" tag then opens the details screen at that
 * position. Loaded items are appended to the activity's message list before the adapter is set
 * with it.
 */
package app.gallery.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.safedk.android.utils.Logger;

import app.ads.AppConfig;
import app.callbacks.LoadCallback;
import callback.DataLoadListener;
import callback.ItemCallback;

import java.util.ArrayList;

public final class MessageCatItemListener implements LoadCallback, ItemCallback, DataLoadListener {
    public final MessageCatItemActivity activity;

    public MessageCatItemListener(MessageCatItemActivity messageCatItemActivity) {
        this.activity = messageCatItemActivity;
    }

    @Override
    public void onStart() {
        // isInMultiWindowMode exists only from API 24 (N), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MultiWindowHelper.checkMessageCatMultiWindow(this.activity);
        }

    }

    /** The loaded messages become the list the message pages read, and the grid shows them. */
    @Override
    public void onLoaded(boolean success, ArrayList items) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Items are appended rather than replacing earlier ones, and the adapter is set again with
        // the whole list.
        this.activity.messages.addAll(items);
        this.activity.setMessageAdapter(this.activity.messages);
    }

    @Override
    public void onItemClick(int position) {
        // The interstitial flow calls back into onAdFinished with the "MESG_CATITEM" tag once it
        // finishes.
        this.activity.adManager.tryShowInterstitial(position, "MESG_CATITEM", true, false, AppConfig.itemAdsEnabled);
    }

    @Override
    public void onAdFinished(int position, String type) {
        if (type.equals("MESG_CATITEM")) {
            Intent intent = new Intent(this.activity, MessageDetailsActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("dataType", type);
            // The position and the tag travel as the "POSITION" and "dataType" extras.
            startActivityFromContext(this.activity, intent);
        }
    }

    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything; the log line is written either way.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
