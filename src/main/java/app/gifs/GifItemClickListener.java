/*
 * Forwards a click to the GifAdapter's listener with the position fixed when this listener was
 * made.
 */
package app.gifs;

import android.view.View;

public final class GifItemClickListener implements View.OnClickListener {
    public final GifAdapter controller;
    public final int position;

    public GifItemClickListener(GifAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.controller.listener.onItemClick(this.position);
    }
}
