/*
 * Caches the views of one Wallpaper4KAdapter content cell. These are the thumbnail that Glide
 * loads into, the title, the live badge, the eye icon and the progress bar that the Glide
 * listeners hide. The likeIcon field is read from the lock_icon id.
 */
package app.gifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.app.gallery.wallpaper.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final ImageView likeIcon;
    public final ImageView typeIcon;
    public final ProgressBar progressBar;

    public ImageViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.item_image);
        title = view.findViewById(R.id.item_title);
        typeIcon = view.findViewById(R.id.item_type_icon);
        RelativeLayout layout = view.findViewById(R.id.item_layout);
        likeIcon = view.findViewById(R.id.lock_icon);
        progressBar = view.findViewById(R.id.item_progress);
    }
}
