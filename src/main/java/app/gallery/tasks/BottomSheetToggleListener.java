/*
 * Cycles the GIF details screen's bottom sheet on each click of a pager image. Expanded goes to
 * hidden, collapsed goes to expanded, and hidden goes to collapsed. The sheet is read through the
 * adapter's activity, so this listener fits only adapters built for the GIF screen.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final DetailsPagerAdapter holder;

    public BottomSheetToggleListener(DetailsPagerAdapter detailsPagerAdapter) {
        this.holder = detailsPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast throws ClassCastException if the adapter was built for messages or wallpapers.
        BottomSheetBehavior bottomSheetBehavior = ((GIFsDetailsActivity) this.holder.activity).bottomSheet;
        int state = bottomSheetBehavior.getState();
        // Dragging and settling states are left alone.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
