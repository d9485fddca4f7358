/*
 * Forwards a tap on a message card to the adapter's item callback, passing the position stored
 * when this listener was made.
 */
package app.gifs;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;

    public MessageClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.listener.onItemClick(this.position);
    }
}
