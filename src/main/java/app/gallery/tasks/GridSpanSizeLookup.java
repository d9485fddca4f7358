package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

/**
 * Gives every (cellsPerAd + 1)th cell imageColumns spans. With an interval of 4, positions 4, 9
 * and 14 are widened.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        int interval = AppConfig.cellsPerAd;
        // An interval of -1 would divide by zero here.
        return position % (interval + 1) == interval ? AppConfig.imageColumns : 1;
    }
}
