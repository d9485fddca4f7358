package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager;

/**
 * The app's AdListener for the AdMob native ad (AdManager.loadAdmobNative): when it fails to load,
 * the same frame falls back to a MAX native ad, as AdViewListener does for the banner.
 */
public final class AdmobNativeFallbackListener extends AdListener {

    public final AdManager adManager;
    public final FrameLayout frame;
    public final String type;
    public final LinearLayout container;

    public AdmobNativeFallbackListener(AdManager adManager, FrameLayout frame, String type, LinearLayout container) {
        this.adManager = adManager;
        this.frame = frame;
        this.type = type;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adManager.loadMaxNative(frame, container, type);
    }
}
