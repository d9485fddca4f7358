package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Tapping a GIF page cycles the bottom sheet: expanded goes to hidden, hidden to collapsed,
 * collapsed to expanded.
 */
public final class BottomSheetToggleListener implements View.OnClickListener {
    public final DetailsPagerAdapter holder;

    public BottomSheetToggleListener(DetailsPagerAdapter detailsPagerAdapter) {
        this.holder = detailsPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = ((GIFsDetailsActivity) this.holder.activity).bottomSheet;
        int state = bottomSheetBehavior.getState();
        // States 3, 4 and 5 are EXPANDED, COLLAPSED and HIDDEN. Dragging and settling states are
        // left alone.
        if (state == 3) {
            bottomSheetBehavior.setState(5);
        } else if (state == 4) {
            bottomSheetBehavior.setState(3);
        } else if (state == 5) {
            bottomSheetBehavior.setState(4);
        }
    }
}
