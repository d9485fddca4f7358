/*
 * Holds the ad row's placeholder frame, looked up once when the row view is created, so the
 * favorites adapter can add or clear ad views in it.
 */
package app.gifs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

public final class FavoritesAdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public FavoritesAdViewHolder(View itemView) {
        super(itemView);
        this.adContainer = itemView.findViewById(R.id.fl_adplaceholder);
        TextView caption = itemView.findViewById(R.id.textView29);
    }
}
