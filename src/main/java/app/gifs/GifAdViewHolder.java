package app.gifs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

/**
 * Holder for a GifGridAdapter ad slot; the frame receives a banner or a native ad.
 */
public final class GifAdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public GifAdViewHolder(View view) {
        super(view);
        frame = view.findViewById(R.id.fl_adplaceholder);
        TextView label = view.findViewById(R.id.textView29);
    }
}
