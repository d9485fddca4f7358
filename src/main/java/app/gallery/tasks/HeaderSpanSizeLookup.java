package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        // Every (maxAdsPerDay+1)-th position spans adRetryLimit columns. All others span 1.
        return position % (AppConfig.maxAdsPerDay + 1) == AppConfig.maxAdsPerDay ? AppConfig.adRetryLimit : 1;
    }
}
