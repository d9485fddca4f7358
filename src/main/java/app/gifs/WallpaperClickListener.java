/*
 * Forwards an image tap to the wallpaper adapter's item callback with the list index stored at
 * bind time, which skips ad slots when ads are interleaved.
 */
package app.gifs;

import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.listener.onItemClick(this.position);
    }
}
