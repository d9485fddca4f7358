/*
 * Click handler for a Wallpaper4KAdapter cell. It hands the adapter's whole item list and the
 * items index fixed at bind time to the adapter's listener.
 */
package app.gifs;

import android.view.View;

public final class Wallpaper4KClickListener implements View.OnClickListener {
    public final Wallpaper4KAdapter adapter;
    public final int position;

    public Wallpaper4KClickListener(Wallpaper4KAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(adapter.items, position);
    }
}
