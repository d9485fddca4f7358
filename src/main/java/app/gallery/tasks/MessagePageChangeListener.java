/*
 * Forwards each page selection in the message pager to MessageDetailsActivity.showMessage with the
 * new position; scroll and state changes do nothing.
 */
package app.gallery.tasks;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;

public final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MessageDetailsActivity activity;

    public MessagePageChangeListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        MessageDetailsActivity.showMessage(this.activity, position);
    }
}
