/*
 * Forwards a click on a category card to the adapter's ItemCallback with the position captured
 * when the row was bound.
 */
package app.gifs;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onItemClick(this.position);
    }
}
