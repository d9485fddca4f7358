/*
 * Makes every (AppConfig.cellsPerAd + 1)th grid position span AppConfig.imageColumns columns and
 * every other position one column; with cellsPerAd 4, positions 4, 9 and 14 take the wide span.
 */
package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

/**
 * Custom span size lookup for grid-based layout.
 * Determines how many spans (columns) each item should occupy.
 * Allocates extra space when an ad is shown periodically.
 */
public final class GifSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        int adMod = AppConfig.cellsPerAd;
        // Span ad items more widely, otherwise span 1 column
        return (position % (adMod + 1) == adMod) ? AppConfig.imageColumns : 1;
    }
}
