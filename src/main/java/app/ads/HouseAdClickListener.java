/*
 * When its view is tapped, opens the house ad's linkUrl with a VIEW intent in whichever app
 * handles it.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.HouseAdItem;

/**
 * A tap on a house ad opens its link.
 */
public final class HouseAdClickListener implements View.OnClickListener {
    public final Context context;
    public final HouseAdItem item;

    public HouseAdClickListener(Context context, HouseAdItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            AdManager.safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(item.linkUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
