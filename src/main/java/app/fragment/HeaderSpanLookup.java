package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

/**
 * With grid ads enabled, every (cellsPerAd + 1)-th cell gets imageColumns spans. Example:
 * cellsPerAd = 6 and imageColumns = 2 give positions 6, 13, 20 a span of 2.
 */
public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return (position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd) ? AppConfig.imageColumns : 1;
    }
}
