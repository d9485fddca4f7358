package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.wallpaper.BackgroundTask;
import callback.DataLoadListener;

/**
 * State of one list load: the listener told of its start and result (c), the items the loader
 * adds (d_3), and for a rating lookup the rating read (rate).
 */
public final class g1_2 {
    public final Object c;
    public final Object d_3 = new ArrayList();
    public String rate;

    public g1_2(Object listener) {
        this.c = listener;
    }

    public g1_2(Context context, Object listener) {
        this(listener);
    }

    /** Loads an HD wallpaper list from url off the main thread, after telling the listener. */
    public final void e(String url) {
        ((DataLoadListener) c).onStart();
        Executors.newSingleThreadExecutor().execute(new BackgroundTask(13, this, url));
    }
}
