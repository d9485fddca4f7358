/*
 * Holds the image and name views of one category row, looked up once from the layout that
 * ImageListAdapter inflates.
 */
package app.gifs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.app.gallery.wallpaper.R;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final RoundedImageView image;

    public ImageItemViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.hd_category_image);
        title = view.findViewById(R.id.hd_category_name);
    }
}
