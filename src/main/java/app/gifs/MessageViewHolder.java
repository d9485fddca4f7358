/*
 * Looks up a message card's container, color bar and three text views once per created row view,
 * so binds can fill them without searching again. One holder class serves both the compact and the
 * full layout, so both are read through the same five ids.
 */
package app.gifs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView authorView;
    public final LinearLayout colorBar;
    public final LinearLayout container;
    public final TextView quoteView;
    public final TextView titleView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.container0);
        this.colorBar = itemView.findViewById(R.id.image4);
        this.authorView = itemView.findViewById(R.id.txtName);
        this.quoteView = itemView.findViewById(R.id.txtDescription);
        this.titleView = itemView.findViewById(R.id.txtTitle);
    }
}
