/*
 * Keeps the three views of a category card, looked up by id once per inflated card so every bind
 * reuses them.
 */
package app.gifs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.app.gallery.wallpaper.R;

/**
 * Classe holder view per il singolo elemento (Categoria) in lista.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView thumbnail;
    public final TextView titleText;
    public final LinearLayout container;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // These ids must exist in cardview_categories; a missing id leaves the field null, and the
        // adapter's bind then fails on it.
        this.thumbnail = itemView.findViewById(R.id.image_category);
        this.titleText = itemView.findViewById(R.id.text_category);
        this.container = itemView.findViewById(R.id.layout_category);
    }
}
