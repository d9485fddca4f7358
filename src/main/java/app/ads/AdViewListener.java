/*
 * Reacts to an AdMob AdView's load result. On success it makes the container visible. On failure
 * it destroys and removes the AdView, hides the container and sets AppConfig.adFailed. It then
 * asks for a native ad in the same placeholder and container, through AdMob when admobNativeId is
 * set and through MAX otherwise.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewListener extends AdListener {

    public final AdView adView;
    public final FrameLayout placeholder;
    public final LinearLayout container;
    public final String adType;
    public final AdManager adManager;

    public AdViewListener(AdManager adManager, LinearLayout container, String adType, AdView adView, FrameLayout placeholder) {
        this.adManager = adManager;
        this.container = container;
        this.adType = adType;
        this.adView = adView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        adView.destroy();
        container.removeView(adView);
        container.setVisibility(View.GONE);
        // Shared flag in AppConfig, so any screen can see that a banner load failed.
        AppConfig.adFailed = true;
        if (AppConfig.admobNativeId != null) {
            adManager.loadAdmobNative(placeholder, container, adType);
        } else {
            adManager.loadMaxNative(placeholder, container, adType);
        }
    }
}
