package app.gifs;

import android.view.View;

/**
 * Forwards a thumbnail click along with the whole item list and the content index to the adapter's
 * listener.
 */
public final class WallpaperClickListener2 implements View.OnClickListener {
    public final WallpaperAdapter2 adapter;
    public final int position;

    public WallpaperClickListener2(WallpaperAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(adapter.items, position);
    }
}
