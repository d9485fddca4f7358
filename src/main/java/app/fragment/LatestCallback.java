/*
 * Feeds wallpaper load results, reward ad outcomes and item taps back into a LatestFragment. A
 * load result hides progress. On tab 0 every item is first written into the 'latest' SQL table;
 * the items are then appended to the fragment's list and the adapter is rebuilt. A tap on a locked
 * item routes through a reward dialog, and after a reward the item's pid and img are recorded in
 * AppConfig.unlockedItems before details open. In modes other than 0, onStart empties that table
 * when the fragment holds no items on tab 0.
 */
package app.fragment;

import android.os.Build;
import android.view.View;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import callback.ItemCallback;
import callback.DataLoadListener;
import app.callbacks.LoadCallback;
import model.RewardEntry;
import model.HdWallpaperItem;

import java.util.ArrayList;

public final class LatestCallback implements LoadCallback, DataLoadListener, ItemCallback {

    /**
     * Only onStart reads this: 0 checks multi-window mode, and any other value prepares for a
     * load. onLoaded and onItemClick behave the same in every mode.
     */
    public final int mode;
    public final LatestFragment owner;

    public LatestCallback(LatestFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Doubles single quotes so a value cannot end the SQL string literal early
    private static String escapeSql(Object value) {
        // String.valueOf turns null into "null" and numbers into digits. So O'Neil is stored as
        // 'O''Neil' and a null tag as the text null.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onLoaded(boolean success, ArrayList arrayList) {
        LatestFragment fragment = this.owner;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // Each item the latest tab loads is also stored in the 'latest' table so the offline path in
        // onCreateView can read it later; the other tabs load the same wallpapers in another order.
        if (success && arrayList.size() > 0) {
            int i = 0;
            // The position test sits in the loop condition, so for tabs 1 and 2 no row is written
            // at all.
            while (fragment.position == 0 && i < arrayList.size()) {
                DatabaseHelper database = fragment.database;
                HdWallpaperItem item = (HdWallpaperItem) arrayList.get(i);
                StringBuilder sb = new StringBuilder();
                sb.append("insert into 'latest' (pid,cid,cname,img,img_thumb,views, total_rate, avg_rate, total_download, tags,vip) values ('");
                sb.append(escapeSql(item.pid));
                sb.append("','");
                sb.append(escapeSql(item.cid));
                sb.append("','");
                sb.append(escapeSql(item.cname));
                sb.append("','");
                sb.append(escapeSql(item.img));
                sb.append("','");
                sb.append(escapeSql(item.imgThumb));
                sb.append("','");
                sb.append(escapeSql(item.views));
                sb.append("','");
                sb.append(escapeSql(item.totalRate));
                sb.append("','");
                sb.append(escapeSql(item.avgRate));
                sb.append("','");
                sb.append(escapeSql(item.totalDownload));
                sb.append("','");
                sb.append(escapeSql(item.tags));
                sb.append("','");
                sb.append(escapeSql(item.vip));
                sb.append("')");
                // Rows are inserted with one statement per item, in list order.
                database.execSql(sb.toString());
                i++;
            }

            // Items are appended rather than replacing gifs, so the list must have been empty
            // beforehand for each wallpaper to appear once.
            fragment.gifs.addAll(arrayList);
            fragment.loadAdapter();
            return;
        }

        // A failed or empty result shows the empty view, and gifs keeps whatever it already held.
        fragment.setEmptyState(true);
    }

    @Override
    public void onAdFinished(int position, String action) {
        // Only the reward action is handled; any other action string does nothing.
        if (action.equals("reward")) {
            if (AppConfig.userRewarded) {
                // The pair is recorded only if the ad granted a reward, yet details open either
                // way.
                AppConfig.unlockedItems.add(new RewardEntry(this.owner.selectedPid, this.owner.selectedUrl));
            }
            LatestFragment.openDetails(this.owner, position);
        }

    }

    @Override
    public void onItemClick(int position) {
        LatestFragment fragment = this.owner;
        fragment.selectedLock = ((HdWallpaperItem) fragment.gifs.get(position)).vip;
        fragment.selectedPid = ((HdWallpaperItem) fragment.gifs.get(position)).pid;
        fragment.selectedUrl = ((HdWallpaperItem) fragment.gifs.get(position)).img;
        String selectedPid = fragment.selectedPid;
        boolean unlocked = AdManager.containsPair(selectedPid, fragment.selectedUrl);
        // vip == 1 means locked. A recorded pair, or any other vip value, opens details directly.
        if (fragment.selectedLock == 1 && !unlocked) {
            fragment.unlockManager.showActionDialog(position, "reward");
        } else {
            LatestFragment.openDetails(fragment, position);
        }

    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.owner.getActivity().isInMultiWindowMode();
                }
                break;
            }
            default: {
                // The table is wiped only when the fragment holds no items and is on tab 0, so the
                // inserts in onLoaded rebuild it instead of adding duplicates.
                if (this.owner.gifs.size() == 0) {
                    if (this.owner.position == 0) {
                        this.owner.database.execSql("delete from 'latest'");
                    }
                    this.owner.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
