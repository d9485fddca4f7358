/*
 * Stores each delivered AdMob native ad in AdManager.nativeAds under the id of its frame and shows
 * it there, or destroys it at once when AdManager has no activity context; the map holds at most
 * one ad per frame id.
 */
package com.applovin.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdManager;

/**
 * The app's AdMob native-ad loaded listener (AdManager.loadAdmobNative): it keeps the ad under the
 * frame's id, where AdManager.clearNativeAd finds it, and puts its NativeAdView layout in the frame.
 */
public final class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;
    public final Context context;
    public final int layoutRes;
    public final FrameLayout frame;

    public AdmobNativeLoadedListener(AdManager adManager, Context context, int layoutRes, FrameLayout frame) {
        this.adManager = adManager;
        this.context = context;
        this.layoutRes = layoutRes;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // With no activity context the new ad is neither stored nor shown, only destroyed.
        if (adManager.getActivityContext() == null) {
            nativeAd.destroy();
            return;
        }
        // put returns the ad stored earlier under this frame id, so a reload of the same frame
        // frees the old ad.
        NativeAd previous = (NativeAd) adManager.nativeAds.put(String.valueOf(frame.getId()), nativeAd);
        if (previous != null) previous.destroy();
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutRes, null);
        adView.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view in the frame after a reload.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
