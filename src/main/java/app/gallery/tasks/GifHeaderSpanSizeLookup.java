package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class GifHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        // Every (cellsPerAd+1)-th cell spans imageColumns columns. For example, with
        // cellsPerAd = 4 and imageColumns = 3, positions 4, 9 and 14 span 3 columns.
        return position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd ? AppConfig.imageColumns : 1;
    }
}
