package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.wallpaper.BackgroundTask;
import callback.DataLoadListener;

/**
 * State of one list load: the listener told of its start and result, the items the loader
 * adds, and for a rating lookup the rating read (rate).
 */
public final class ListLoader {
    public final Object listener;
    public final Object items = new ArrayList();
    public String rate;

    public ListLoader(Object listener) {
        this.listener = listener;
    }

    public ListLoader(Context context, Object listener) {
        this(listener);
    }

    /** Loads an HD wallpaper list from url off the main thread, after telling the listener. */
    public final void loadHdWallpapers(String url) {
        ((DataLoadListener) listener).onStart();
        Executors.newSingleThreadExecutor().execute(new BackgroundTask(13, this, url));
    }
}
