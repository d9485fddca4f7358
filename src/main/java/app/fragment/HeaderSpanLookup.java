package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

/**
 * With grid ads enabled, every (maxAdsPerDay + 1)-th cell gets adRetryLimit spans. Example:
 * maxAdsPerDay = 6 and adRetryLimit = 2 give positions 6, 13, 20 a span of 2.
 */
public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return (position % (AppConfig.maxAdsPerDay + 1) == AppConfig.maxAdsPerDay) ? AppConfig.adRetryLimit : 1;
    }
}
