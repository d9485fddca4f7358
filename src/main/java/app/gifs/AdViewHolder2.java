package app.gifs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a GifAdapter2 ad slot; the frame receives a banner or a native ad.
 */
public final class AdViewHolder2 extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public AdViewHolder2(View view) {
        super(view);
        frame = view.findViewById(2131361863);
        TextView label = view.findViewById(2131362611);
    }
}
