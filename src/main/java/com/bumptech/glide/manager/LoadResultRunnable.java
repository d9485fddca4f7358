/*
 * Picks the holder type and callback from kind, casts task.target to that holder and passes
 * success with the holder's result.
 */
package com.bumptech.glide.manager;

import com.google.android.gms.internal.measurement.ListLoader;

import java.util.ArrayList;

import app.measurement.DialogHelper;
import app.wallpaper.BackgroundTask;
import callback.DataLoadListener;
import home.HomeDataLoader;
import sync.CategorySyncTask;

/**
 * Posted to the main thread when a BackgroundTask load ends: hands its result to the listener of
 * the task's holder. kind is the task type minus one.
 */
public final class LoadResultRunnable implements Runnable {
    public final int kind;
    public final BackgroundTask task;
    public final boolean success;

    public LoadResultRunnable(int kind, BackgroundTask task, boolean success) {
        this.kind = kind;
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        // Each case's cast must match the holder that the task was built with, or run throws
        // ClassCastException.
        switch (kind) {
            case 5: {
                ListLoader holder = (ListLoader) task.target;
                // A rating is shown only when the lookup succeeded and set rate; a failure or a
                // null rate calls nothing.
                if (success && holder.rate != null) {
                    ((CategorySyncTask) holder.listener).showRating(holder.rate);
                }
                return;
            }
            case 7:
            case 8: {
                // A CategorySyncTask's result is delivered as the list of a DataLoadListener.
                CategorySyncTask holder = (CategorySyncTask) task.target;
                ((DataLoadListener) holder.listener).onLoaded(success, (ArrayList) holder.result);
                return;
            }
            case 10: {
                HomeDataLoader loader = (HomeDataLoader) task.target;
                // All thirteen home lists go out even on failure, in the order onResult declares,
                // which differs from the loader's field order.
                loader.listener.onResult(success, loader.latestGifs, loader.mostViewedGifs, loader.mostRatedGifs,
                        loader.todayGifs, loader.wallpapers, loader.liveWallpapers, loader.messages,
                        loader.festivalMessages, loader.goodMorningGifs, loader.goodNightGifs, loader.recentMessages,
                        loader.goodMorningMessages, loader.goodNightMessages);
                return;
            }
            case 14: {
                // Here the holder's helper, not its listener, gets the outcome, along with the
                // holder itself.
                CategorySyncTask holder = (CategorySyncTask) task.target;
                ((DialogHelper) holder.helper).onRated(success, holder);
                return;
            }
            default: {
                // Any other kind is treated as a ListLoader list load, giving its items to its
                // DataLoadListener.
                ListLoader holder = (ListLoader) task.target;
                ((DataLoadListener) holder.listener).onLoaded(success, (ArrayList) holder.items);
            }
        }
    }
}
