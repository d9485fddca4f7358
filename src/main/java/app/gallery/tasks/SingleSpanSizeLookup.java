/*
 * Makes every grid position span a single column, so no cell widens across the row.
 */
package app.gallery.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
