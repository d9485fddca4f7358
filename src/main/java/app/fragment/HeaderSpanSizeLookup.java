package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override public final int getSpanSize(int position) {
        // Every (maxAdsPerDay+1)-th cell spans adRetryLimit columns; with maxAdsPerDay 4 and
        // adRetryLimit 2, positions 4, 9 and 14 span 2 and the others span 1.
        return position % (AppConfig.maxAdsPerDay + 1) == AppConfig.maxAdsPerDay ? AppConfig.adRetryLimit : 1;
    }
}
