/*
 * Sets up application-wide services once per process and tracks whether any activity is in the
 * foreground. onCreate registers this object for activity lifecycle callbacks, installs a
 * Calligraphy font interceptor into ViewPump, starts Firebase Analytics, replaces the
 * StrictMode VM policy and prepares the database. An I/O failure during database preparation is
 * printed and startup carries on. getDiskCacheSize is a separate helper that measures the image
 * disk cache directory.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import app.ads.DatabaseHelper;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and process-wide: set true on any activity resume and false on any pause, so it
     * reflects only the latest of those two events.
     */
    public static boolean isForeground;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Needed for the resumed and paused overrides below to receive any events.
        registerActivityLifecycleCallbacks(this);

        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/poppins_med.ttf")
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build()
        ));
        ViewPump.init(ViewPump.builder().addInterceptor(interceptors.get(0)).build());

        FirebaseAnalytics.getInstance(getApplicationContext());
        // A builder with no checks enabled yields a VM policy that detects nothing, replacing any
        // VM policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        DatabaseHelper myDbHelper = new DatabaseHelper(getApplicationContext());
        try {
            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        isForeground = true;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        isForeground = false;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Creates the cache subdirectory if it is missing, then sums the sizes of regular files
     * directly inside it; subdirectories are not counted, so files of 100 and 250 bytes plus one
     * folder give 350. When the directory cannot be listed, the result is 0.
     */
    public final long getDiskCacheSize() {
        File cacheRoot = this.getCacheDir();
        File diskCacheDir;
        if (cacheRoot != null) {
            File cacheDir = new File(cacheRoot, "image_manager_disk_cache");
            if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
                diskCacheDir = cacheDir;
            } else {
                diskCacheDir = null;
            }
        } else {
            diskCacheDir = null;
            if (Log.isLoggable("Glide", Log.ERROR)) {
                Log.e("Glide", "default disk cache dir is null");
            }
        }

        final String folderPath = diskCacheDir.getPath();

        final File folder = new File(folderPath);
        long size = 0;
        final File[] files = folder.listFiles();

        if (files != null) {
            for (final File file : files) {
                if (file.isFile()) {
                    size += file.length();
                }
            }
        }

        return size;
    }
}
