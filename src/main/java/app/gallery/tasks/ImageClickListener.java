/*
 * Handles a tap on a wallpaper page by moving the hosting details screen's bottom sheet to its
 * next state, reaching the sheet through the adapter given at construction.
 */
package app.gallery.tasks;

import android.view.View;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Tapping a wallpaper page cycles its details sheet: expanded to hidden, hidden to collapsed,
 * collapsed to expanded.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final DetailsPagerAdapter holder;

    public ImageClickListener(DetailsPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder's activity must be a WallPaperDetailsActivity, or this cast throws
        // ClassCastException.
        BottomSheetBehavior sheet = ((WallPaperDetailsActivity) this.holder.activity).bottomSheet;
        // Any state other than the three below, such as dragging or settling, leaves the sheet
        // unchanged.
        int state = sheet.getState();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
