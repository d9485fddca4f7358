/*
 * Binds message items into cards with a color bar, a quote cut to a length limit, and an author
 * line; taps go to the ItemCallback through MessageClickListener with the tapped position.
 * onCreateViewHolder picks a compact or full layout and sets the shared text limit that
 * onBindViewHolder reads, so a view must be created before any bind truncates as intended. On the
 * dashboard, container and text sizes come from dimension resources chosen by the message size
 * setting, and each lookup falls back to a default if its resource is missing.
 */
package app.gifs;

import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;

import callback.ItemCallback;

import android.view.LayoutInflater;

import model.MessageItem;

import java.util.ArrayList;
import com.app.gallery.wallpaper.R;

public final class MessageAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Boxed from the constructor's boolean and read with booleanValue when the layout is chosen.
     */
    public final Boolean compact;
    public final ItemCallback listener;
    public final AdManager logger;
    public final ArrayList items;
    /**
     * Maximum quote length before truncation, set by onCreateViewHolder to 50 for the compact
     * layout or 35 for the full one; it is 0 until a view has been created.
     */
    public int textLimit;

    public MessageAdapter(AppCompatActivity appCompatActivity, boolean compact, ArrayList items, ItemCallback listener) {
        this.items = items;
        this.compact = compact;
        this.listener = listener;
        this.logger = new AdManager(appCompatActivity);
        this.activity = appCompatActivity;
    }

    /**
     * Returns the resource's dimension in pixels, or defaultValue with an error log when the id is
     * missing; the default is the first argument here but the second in pixelSizeOrDefault.
     */
    public final float dimensionOrDefault(float defaultValue, int resId) {
        try {
            return this.activity.getResources().getDimension(resId);
        } catch (Resources.NotFoundException unused) {
            Log.e("Adapter", "Dimension resource not found for ID: " + resId + ", using default value.");
            return defaultValue;
        }
    }

    /**
     * Works like dimensionOrDefault but returns a whole pixel size from getDimensionPixelSize.
     */
    public final int pixelSizeOrDefault(int resId, int defaultValue) {
        try {
            return this.activity.getResources().getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException unused) {
            Log.e("Adapter", "Dimension resource not found for ID: " + resId + ", using default value.");
            return defaultValue;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int width;
        int quoteSizeRes;
        int authorSizeRes;
        MessageViewHolder myViewHolder = (MessageViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            // Sizes are adjusted only on the dashboard, and otherwise the layout's own dimensions
            // apply.
            if (AppConfig.onDashboard) {
                // Views are null-checked only in this dashboard branch; a holder that fails the
                // check is logged and not resized, but it is still filled in below.
                if (myViewHolder == null || myViewHolder.container == null || myViewHolder.quoteView == null || myViewHolder.authorView == null) {
                    Log.e("Adapter", "Null view references in MyViewHolder");
                } else {
                    // Any setting other than "Large" keeps the normal width and text sizes;
                    // "Large" switches all three dimension resources.
                    String messageSize = AppConfig.messageSize;
                    int hashCode = messageSize.hashCode();
                    if (hashCode == -1955878649) {
                        messageSize.equals("Normal");
                        width = R.dimen.devicePreferenceWidth;
                        quoteSizeRes = R.dimen.messageSubtext;
                        authorSizeRes = R.dimen.messageText;
                    } else if (hashCode != 73190171 || !messageSize.equals("Large")) {
                        width = R.dimen.devicePreferenceWidth;
                        quoteSizeRes = R.dimen.messageSubtext;
                        authorSizeRes = R.dimen.messageText;
                    } else {
                        width = R.dimen.largePadding;
                        quoteSizeRes = R.dimen.cornerRoundPressed;
                        authorSizeRes = R.dimen.header_height;
                    }
                    // the same dimension is used for both width and height
                    int containerWidth = pixelSizeOrDefault(width, this.activity.getResources().getDimensionPixelSize(R.dimen.devicePreferenceWidth));
                    // Fallback pixel values are read eagerly from devicePreferenceWidth before
                    // each lookup, so that resource has to exist even when the chosen one does.
                    int containerHeight = pixelSizeOrDefault(width, this.activity.getResources().getDimensionPixelSize(R.dimen.devicePreferenceWidth));
                    float quoteTextSize = dimensionOrDefault(this.activity.getResources().getDimension(R.dimen.messageSubtext), quoteSizeRes);
                    float authorTextSize = dimensionOrDefault(this.activity.getResources().getDimension(R.dimen.messageText), authorSizeRes);
                    ViewGroup.LayoutParams layoutParams = myViewHolder.container.getLayoutParams();
                    layoutParams.width = containerWidth;
                    layoutParams.height = containerHeight;
                    myViewHolder.container.setLayoutParams(layoutParams);
                    // Sizes are applied as raw pixels to match getDimension's pixel result, so
                    // density scaling is not applied a second time.
                    myViewHolder.quoteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, quoteTextSize);
                    myViewHolder.authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorTextSize);
                }
            }
            MessageItem messageItem = (MessageItem) arrayList.get(position);
            String title = messageItem.title;
            String text = messageItem.text;
            // Example with limit 35: a 40-character text becomes its first 35 characters between
            // the opening and closing marks, while a text of 35 characters or fewer shows
            // unchanged and without marks.
            if (text.length() > this.textLimit) {
                StringBuilder sb = new StringBuilder("\u275d ");
                sb.append(text.substring(0, this.textLimit));
                sb.append(" ...\u275e");
                text = sb.toString();
            }
            // The title view is hidden, but its text is still set below.
            myViewHolder.titleView.setVisibility(View.GONE);
            String author = messageItem.author;
            // Both the literal string "null" and an empty author become the anonymous label; every
            // other author gets the dash prefix.
            if (author.equals("null") || author.equals("")) {
                author = "\u2014 Anonymous";
            } else {
                StringBuilder sb2 = new StringBuilder("\u2014 ");
                sb2.append(author);
                author = sb2.toString();
            }
            myViewHolder.colorBar.setBackgroundColor(messageItem.color);
            myViewHolder.quoteView.setText(text);
            myViewHolder.authorView.setText(author);
            myViewHolder.titleView.setText(title);
            // A new listener is made on each bind, so a recycled card reports its current
            // position.
            myViewHolder.container.setOnClickListener(new MessageClickListener(this, position));
        } else {
            this.logger.reportError("AdapterMesg", "onBindViewHolder", "ARRAY_ITEM IS NULL");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // The compact layout is used when the constructor asked for it or the grid has two message
        // columns; the limit is adapter-wide, so the most recently created holder sets it for
        // every row.
        if (this.compact.booleanValue() || AppConfig.messageColumns == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_compact, viewGroup, false);
            this.textLimit = 50;
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_layout, viewGroup, false);
            this.textLimit = 35;
        }
        return new MessageViewHolder(view);
    }
}
