/*
 * Shows Category entries, each as a name and a rounded image, in a RecyclerView with a single view
 * type. Binding sets the name, then loads the category URL with spaces escaped. It uses Glide when
 * AppConfig.useGlide is set and otherwise Picasso, whose ImageLoadCallback reissues the request.
 * items must be assigned before the RecyclerView asks for a count, because getItemCount reads its
 * size directly.
 */
package app.gifs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.ads.AppConfig;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.Category;
import com.app.gallery.wallpaper.R;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemViewHolder vh = (ImageItemViewHolder) holder;
        ArrayList list = items;
        // A null or empty list binds nothing, so the holder keeps whatever it showed before.
        if (list != null && !list.isEmpty()) {
            Category category = (Category) items.get(position);
            vh.title.setText(category.name);
            if (AppConfig.useGlide) {
                String url = category.url;
                RoundedImageView image = vh.image;
                // Only spaces are escaped: for example, "a b.jpg" becomes "a%20b.jpg" and other
                // characters pass through unchanged.
                String encodedUrl = url.replace(" ", "%20");
                // thumbnail(.1f) first shows a tenth-size version of the same image while the full
                // one loads.
                Glide.with(image.getContext()).load(encodedUrl).thumbnail(.1f)
                        .placeholder(R.drawable.placeholder_image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(image);
            } else {
                RequestCreator r = Picasso.get().load(category.url.replace(" ", "%20"));
                r.placeholder(R.mipmap.ic_launcher);
                // Picasso shows the launcher icon as its placeholder here, and ImageLoadCallback
                // runs once this load ends, whether it succeeds or fails.
                r.into(vh.image, new ImageLoadCallback(category, vh));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hd_category, parent, false);
        return new ImageItemViewHolder(v);
    }
}
