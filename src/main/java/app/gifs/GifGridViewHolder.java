/*
 * Keeps the views of one GIF grid card, found by id once per inflated card. GifGridAdapter's bind
 * then sets the like state, badge, overlay and image sizes on them.
 */
package app.gifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.app.gallery.wallpaper.R;

/**
 * Classe holder view per il singolo elemento GIF nella griglia del catalogo.
 */
public final class GifGridViewHolder extends RecyclerView.ViewHolder {
    public final ImageView gifImage;
    public final TextView titleText;
    public final LikeButton likeButton;
    public final RelativeLayout container;
    public final View overlay;
    public final ImageView badgeIcon;

    public GifGridViewHolder(View cardView) {
        super(cardView);
        container = cardView.findViewById(R.id.relative_gif);
        gifImage = cardView.findViewById(R.id.image_gif);
        likeButton = cardView.findViewById(R.id.button_like);
        titleText = cardView.findViewById(R.id.text_title);
        overlay = cardView.findViewById(R.id.view_overlay);
        // itemView is the cardView passed to super, so this lookup searches the same card as the
        // others.
        badgeIcon = itemView.findViewById(R.id.image_badge);
    }
}
