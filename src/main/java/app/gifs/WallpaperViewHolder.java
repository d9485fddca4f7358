/*
 * Caches one wallpaper cell's views once per created row view: the rounded image, the bottom
 * overlay, the caption, the container, the like button and the eye icon. bindWallpaper resizes the
 * image and overlay and fills in the rest, and the ids it reads match RoundedViewHolder's.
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

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final TextView caption;
    public final RelativeLayout container;
    public final RoundedImageView image;
    public final LikeButton likeButton;
    public final View overlay;
    public final ImageView thumbnail;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.container);
        this.image = itemView.findViewById(R.id.ad_view);
        this.likeButton = itemView.findViewById(R.id.setup_all);
        this.caption = itemView.findViewById(R.id.textView);
        this.overlay = itemView.findViewById(R.id.view2);
        this.thumbnail = itemView.findViewById(R.id.ad_image);
    }
}
