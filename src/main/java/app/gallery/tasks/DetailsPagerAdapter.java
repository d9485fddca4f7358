/*
 * Builds ViewPager pages for three detail screens, and every callback branches on the kind fixed
 * at construction. Page counts and items are read from lists shared on AppConfig or from the
 * activity's messages list, so a list must not change between getCount and instantiateItem without
 * notifyDataSetChanged. GIF pages load through Glide with an ImageLoadCallback that hides the
 * spinner, and wallpaper pages load through Picasso. Both attach click listeners that keep this
 * adapter in order to reach its activity. Message pages also write favoritesHidden back to the
 * activity and ask it to refresh for the current page.
 */
package app.gallery.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;
import com.app.utils.TouchImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ads.AppConfig;
import model.GifItem;
import model.MessageItem;
import model.HdWallpaperItem;

/**
 * One pager adapter for three screens. kind 0 shows GIFs from gifDetailsList, kind 1 shows
 * messages from the activity, and kind 2 shows wallpapers from wallpaperDetailsList. The constructor
 * overload fixes the kind.
 */
public final class DetailsPagerAdapter extends PagerAdapter {
    /**
     * Set only by the constructors, and it selects the branch in every override.
     */
    public final int kind;
    /**
     * Cast to the concrete activity that matches kind in getCount, in instantiateItem and in the
     * click listeners.
     */
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;

    /**
     * Removes the view that instantiateItem returned as the page object; the message kind does the
     * same removal through a ViewPager cast.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        switch (this.kind) {
            case 0:
                viewGroup.removeView((View) object);
                return;
            case 1:
                ((ViewPager) viewGroup).removeView((View) object);
                return;
            default:
                viewGroup.removeView((View) object);
                return;
        }
    }

    /**
     * The count must match the list that instantiateItem indexes, or get(position) throws
     * IndexOutOfBoundsException.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return AppConfig.gifDetailsList.size();
            case 1:
                return ((MessageDetailsActivity) this.activity).messages.size();
            default:
                return AppConfig.wallpaperDetailsList.size();
        }
    }

    /**
     * POSITION_NONE makes ViewPager destroy and rebuild every GIF and wallpaper page on
     * notifyDataSetChanged, so the images reload from the changed shared list. Message pages keep
     * the default POSITION_UNCHANGED and are kept.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        switch (this.kind) {
            case 0:
                return POSITION_NONE;
            case 2:
                return POSITION_NONE;
            default:
                return super.getItemPosition(object);
        }
    }

    /**
     * Every kind returns the page view itself as its object, so plain equality identifies it.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.kind) {
            case 0:
                return view.equals(object);
            case 1:
                return view.equals(object);
            default:
                return view.equals(object);
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        switch (this.kind) {
            case 0:
                View gifView = this.inflater.inflate(R.layout.pager_gif, viewGroup, false);
                ImageView imageView = gifView.findViewById(R.id.gif_page_image);
                ProgressBar progressBar = gifView.findViewById(R.id.gif_page_progress);
                // Spaces are percent-encoded before loading, so "a b.gif" becomes "a%20b.gif".
                String url = ((GifItem) AppConfig.gifDetailsList.get(position)).url.replace(" ", "%20");
                // DATA caches the downloaded source bytes. ImageLoadCallback kind 2 hides the
                // progress bar on both success and failure.
                com.bumptech.glide.Glide.with(imageView.getContext()).asGif()
                        .load(url).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new ImageLoadCallback(2, this, progressBar)).into(imageView);
                // GIF pages are appended to the container; message and wallpaper pages are
                // inserted at index 0.
                viewGroup.addView(gifView);
                imageView.setOnClickListener(new BottomSheetToggleListener(this));
                return gifView;
            case 1:
                View messageView = this.inflater.inflate(R.layout.pager_message, viewGroup, false);
                LinearLayout linearLayout = messageView.findViewById(R.id.message_card);
                TextView messageTextView = messageView.findViewById(R.id.message_text);
                TextView detailTextView = messageView.findViewById(R.id.message_detail);
                TextView authorTextView = messageView.findViewById(R.id.message_author);
                MessageDetailsActivity messageDetailsActivity = (MessageDetailsActivity) this.activity;
                MessageItem messageItem = (MessageItem) messageDetailsActivity.messages.get(position);
                String message = "❝ " + messageItem.messageText + " ❞";
                String detail = messageItem.detail;
                // The strings "null", "" and "-" all count as no detail. Because favoritesHidden
                // is shared activity state, the last page built sets its value, and that may be a
                // neighbour rather than the visible page.
                if (detail.equals("null") || detail.equals("") || detail.equals("-")) {
                    detailTextView.setVisibility(View.GONE);
                    messageDetailsActivity.favoritesHidden = true;
                } else {
                    detail = "(" + detail + ")";
                    messageDetailsActivity.favoritesHidden = false;
                }
                String author = messageItem.author;
                // A missing author becomes "— Anonymous"; any other author A becomes "— A".
                String authorLine = (author.equals("null") || author.equals("")) ? "— Anonymous" : "— ".concat(author);
                linearLayout.setBackgroundColor(messageItem.color);
                messageTextView.setText(message);
                authorTextView.setText(authorLine);
                detailTextView.setText(detail);
                // The detail is shown only when the activity's includeDetails flag is on and this
                // page set favoritesHidden to false.
                if (messageDetailsActivity.includeDetails && !messageDetailsActivity.favoritesHidden) {
                    detailTextView.setVisibility(View.VISIBLE);
                } else {
                    detailTextView.setVisibility(View.GONE);
                }
                // Refreshes the activity for the pager's current item, not for position, since
                // neighbouring pages are built ahead of being shown.
                MessageDetailsActivity.showMessage(messageDetailsActivity, messageDetailsActivity.viewPager.getCurrentItem());
                viewGroup.addView(messageView, 0);
                return messageView;
            default:
                View wallpaperView = this.inflater.inflate(R.layout.pager_wallpaper, viewGroup, false);
                TouchImageView touchImageView = wallpaperView.findViewById(R.id.touch_image);
                ProgressBar loadingBar = wallpaperView.findViewById(R.id.wallpaper_page_progress);
                // The wallpaper URL is passed as stored, without the space encoding used for GIFs.
                RequestCreator request = Picasso.get().load(((HdWallpaperItem) AppConfig.wallpaperDetailsList.get(position)).url);
                request.placeholder(R.drawable.placeholder_image);
                request.into(touchImageView, new ImageLoadListener(loadingBar, 2));
                viewGroup.addView(wallpaperView, 0);
                touchImageView.setOnClickListener(new ImageClickListener(this));
                return wallpaperView;
        }
    }

    /**
     * Each constructor pairs one activity type with its kind, so the casts in the switch branches
     * match; the inflater comes from that same activity.
     */
    public DetailsPagerAdapter(GIFsDetailsActivity activity) {
        this.kind = 0;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public DetailsPagerAdapter(WallPaperDetailsActivity activity) {
        this.kind = 2;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public DetailsPagerAdapter(MessageDetailsActivity activity) {
        this.kind = 1;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }
}
