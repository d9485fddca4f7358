package app.gifs;

import imageloader.ImageLoader;
import imageloader.ImageRequest;
import imageloader.LoadCallback;
import models.CategoryItem;

/**
 * Both outcomes of the first load reload the same image with a placeholder.
 */
public final class CategoryImageCallback implements LoadCallback {
    public final CategoryItem category;
    public final CategoryViewHolder holder;

    public CategoryImageCallback(CategoryItem category, CategoryViewHolder holder) {
        this.category = category;
        this.holder = holder;
    }

    /**
     * A null callback is passed so this reload cannot trigger this callback again.
     */
    @Override
    public void onError() {
        String correctedUrl = category.imageUrl.replace(" ", "%20");
        ImageRequest request = ImageLoader.getInstance().load(correctedUrl);
        request.placeholder(R.drawable.placeholder);
        request.into(holder.thumbnail, null);

    }

    @Override
    public void onSuccess() {
        String correctedUrl = category.imageUrl.replace(" ", "%20");
        ImageRequest request = ImageLoader.getInstance().load(correctedUrl);
        request.placeholder(R.drawable.placeholder);
        request.into(holder.thumbnail, null);
    }
}
