/*
 * Forwards a tap to the favorites adapter's item callback with the position fixed when this
 * listener was made; the value never updates if the list later shifts.
 */
package app.gifs;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;

    public FavoriteClickListener(FavoritesAdapter favoritesAdapter, int position) {
        this.adapter = favoritesAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
