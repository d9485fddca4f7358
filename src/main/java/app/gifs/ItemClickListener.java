/*
 * Click handler for a GifGridAdapter cell that passes the position fixed at bind time to the
 * adapter's clickListener.
 */
package app.gifs;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;

    public final GifGridAdapter adapter;

    public ItemClickListener(GifGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onItemClick(position);
    }
}
