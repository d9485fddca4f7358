package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override public final int getSpanSize(int position) {
        // Every (cellsPerAd+1)-th cell spans imageColumns columns; with cellsPerAd 4 and
        // imageColumns 2, positions 4, 9 and 14 span 2 and the others span 1.
        return position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd ? AppConfig.imageColumns : 1;
    }
}
