package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class GifHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        // Every (maxAdsPerDay+1)-th cell spans adRetryLimit columns. For example, with
        // maxAdsPerDay = 4 and adRetryLimit = 3, positions 4, 9 and 14 span 3 columns.
        return position % (AppConfig.maxAdsPerDay + 1) == AppConfig.maxAdsPerDay ? AppConfig.adRetryLimit : 1;
    }
}
