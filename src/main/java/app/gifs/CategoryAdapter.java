/*
 * Shows category cards in a RecyclerView. Each row inflates a card and sets its title. It loads
 * the thumbnail through Glide or Picasso, chosen by AppConfig.useGlide, and attaches a click
 * listener that reports the row position to the supplied ItemCallback. Picasso loads pass a
 * CategoryImageCallback bound to the same holder. The AdManager is used here only to report an
 * error when the list is null or empty at bind time.
 */
package app.gifs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import callback.ItemCallback;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import model.Category;

import java.util.ArrayList;
import com.app.gallery.wallpaper.R;

/**
 * Adapter responsabile della visualizzazione della lista delle categorie nella pagina catalogo.
 * Gestisce il binding dei dati e il caricamento delle immagini.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Holds Category objects, indexed directly by adapter position since this list has no ad rows.
     */
    public final ArrayList items;
    public final ItemCallback clickListener;
    public final AdManager adManager;

    public CategoryAdapter(FragmentActivity fragmentActivity, ArrayList array, ItemCallback clickListener) {
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.items = array;
        this.clickListener = clickListener;
        this.adManager = new AdManager(fragmentActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_categories, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ArrayList categories = this.items;


        // When the list is null or empty, the row keeps whatever it showed before and only an
        // error is reported.
        if (categories != null && !categories.isEmpty()) {
            final Category category = (Category) categories.get(position);

            categoryViewHolder.titleText.setText(category.title);

            // useGlide selects Glide for loading. Otherwise ImageLoader is used, with a callback
            // that reloads the image after either outcome.
            if (AppConfig.useGlide) {
                // Only spaces are encoded, so "a b.png" becomes "a%20b.png"; other characters pass
                // through unchanged.
                String correctedUrl = category.imageUrl.replace(" ", "%20");
                // thumbnail(0.1f) makes Glide first show the same image at a tenth of the target
                // size, with the launcher icon until either arrives.
                RequestBuilder<Drawable> requestBuilder = Glide.with(categoryViewHolder.thumbnail.getContext())
                        .load(correctedUrl).thumbnail(0.1f).placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                requestBuilder.into(categoryViewHolder.thumbnail);

            } else {
                String correctedUrl = category.imageUrl.replace(" ", "%20");
                RequestCreator request = Picasso.get().load(correctedUrl);
                // fit() resizes the image to the ImageView's measured bounds, so the load waits
                // until the view is laid out.
                request.fit();
                request.placeholder(R.mipmap.ic_launcher);
                request.into(categoryViewHolder.thumbnail, new CategoryImageCallback(category, categoryViewHolder));
            }


            // The position is captured at bind time, and the callback receives that index into
            // items.
            CategoryClickListener viewClickListener = new CategoryClickListener(this, position);
            categoryViewHolder.container.setOnClickListener(viewClickListener);

        } else {
            this.adManager.reportError("AdapterGifsCategories", "onBindViewHolder", "ARRAY_ITEM IS NULL");
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than a category and changes when the
        // list shifts.
        return (long) position;
    }
}
