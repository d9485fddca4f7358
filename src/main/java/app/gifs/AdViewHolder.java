/*
 * Holds the ad row's placeholder frame, looked up once when the row view is created, so an adapter
 * can add or clear ad views in it.
 */
package app.gifs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public AdViewHolder(View itemView) {
        super(itemView);
        this.adContainer = itemView.findViewById(R.id.fl_adplaceholder);
        TextView textView = itemView.findViewById(R.id.textView29);
    }
}
