/*
 * Caches a GIF cell's views once when its row view is created: the sizing container, the caption,
 * the main image, the like button and the eye icon. GifAdapter resizes the container, hides the
 * caption and loads into the image on every bind.
 */
package app.gifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.app.gallery.wallpaper.R;

public final class GifViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView caption;
    public final ImageView image;
    public final LikeButton likeButton;
    public final ImageView thumbnail;

    public GifViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.container);
        this.image = itemView.findViewById(R.id.imageView);
        this.likeButton = itemView.findViewById(R.id.setup_like_button);
        this.caption = itemView.findViewById(R.id.textView11);
        this.thumbnail = itemView.findViewById(R.id.ad_image);
    }
}
