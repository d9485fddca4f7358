package app.gifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a wallpaper or GIF tile, with a progress bar that the load listeners hide.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final ImageView likeIcon;
    public final ImageView typeIcon;
    public final ProgressBar progressBar;

    public ImageViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(2131362177);
        title = view.findViewById(2131362582);
        typeIcon = view.findViewById(2131362174);
        RelativeLayout layout = view.findViewById(2131362395);
        likeIcon = view.findViewById(2131362176);
        progressBar = view.findViewById(2131362373);
    }
}
