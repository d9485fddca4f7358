/*
 * Picasso callback for one category thumbnail. On both failure and success it starts a new load of
 * the same space-encoded URL into the holder's thumbnail, using the placeholder drawable and
 * without fit().
 */
package app.gifs;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;
import model.Category;
import com.app.gallery.wallpaper.R;

public final class CategoryImageCallback implements Callback {
    public final Category category;
    public final CategoryViewHolder holder;

    public CategoryImageCallback(Category category, CategoryViewHolder holder) {
        this.category = category;
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        String correctedUrl = category.imageUrl.replace(" ", "%20");
        RequestCreator request = Picasso.get().load(correctedUrl);
        request.placeholder(R.drawable.placeholder);
        // No callback is passed to this second load, so finishing it does not start another
        // reload.
        request.into(holder.thumbnail, null);

    }

    @Override
    public void onSuccess() {
        String correctedUrl = category.imageUrl.replace(" ", "%20");
        RequestCreator request = Picasso.get().load(correctedUrl);
        request.placeholder(R.drawable.placeholder);
        request.into(holder.thumbnail, null);
    }
}
