/*
 * Caches the views of a rounded-image row: the image, an overlay view, the caption, the container,
 * a like button and a small icon view. It reads the same ids as WallpaperViewHolder, and its
 * container is where FavoriteLikeCallback anchors its snackbar.
 */
package app.gifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.app.gallery.wallpaper.R;

public final class RoundedViewHolder extends RecyclerView.ViewHolder {
    public final TextView caption;
    public final RelativeLayout container;
    public final RoundedImageView image;
    public final LikeButton likeButton;
    public final View overlay;
    public final ImageView thumbnail;

    public RoundedViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.ad_view);
        this.caption = itemView.findViewById(R.id.textView);
        this.overlay = itemView.findViewById(R.id.view2);
        this.container = itemView.findViewById(R.id.container);
        this.likeButton = itemView.findViewById(R.id.setup_all);
        this.thumbnail = itemView.findViewById(R.id.ad_image);
    }
}
