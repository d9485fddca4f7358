package app.gifs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

/**
 * Holder for an ad slot in Wallpaper4KAdapter; the frame receives either a banner or a native ad
 * view.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public FrameViewHolder(View view) {
        super(view);
        frame = view.findViewById(R.id.fl_adplaceholder);
        TextView label = view.findViewById(R.id.textView29);
    }
}
