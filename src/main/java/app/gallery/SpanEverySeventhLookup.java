package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets every seventh grid item span two columns.
 */
public final class SpanEverySeventhLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Positions 6, 13, 20 and so on return span 2; all others take one column.
     */
    @Override
    public int getSpanSize(int position) {
        if (position % 7 == 6) {
            return 2;
        }
        return 1;
    }
}
