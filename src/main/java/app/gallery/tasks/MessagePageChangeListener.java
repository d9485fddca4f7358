package app.gallery.tasks;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;

public final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MessageDetailsActivity activity;

    public MessagePageChangeListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i10) {
    }

    @Override
    public final void onPageScrolled(int i10, float f10, int i11) {
    }

    @Override
    public final void onPageSelected(int i10) {
        // Each page change refreshes the message shown for the new position.
        MessageDetailsActivity.showMessage(this.activity, i10);
    }
}
