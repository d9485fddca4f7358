/*
 * Applies the same span rule as GifSpanSizeLookup to the favorites grid: every (cellsPerAd +
 * 1)th position spans imageColumns columns, every other position one.
 */
package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

public final class FavGifSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        int interval = AppConfig.cellsPerAd;
        int wideSpan = AppConfig.imageColumns;
        return (position % (interval + 1) == interval) ? wideSpan : 1;
    }
}
