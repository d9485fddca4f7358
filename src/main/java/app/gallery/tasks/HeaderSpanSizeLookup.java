package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        // Every (cellsPerAd+1)-th position spans imageColumns columns. All others span 1.
        return position % (AppConfig.cellsPerAd + 1) == AppConfig.cellsPerAd ? AppConfig.imageColumns : 1;
    }
}
