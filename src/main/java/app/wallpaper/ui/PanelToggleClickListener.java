/*
 * Provides the click handler that opens or closes the details screen's bottom sheet.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Switches the activity's bottom sheet between expanded and collapsed: collapsed becomes expanded,
 * and any other state becomes collapsed.
 */
public final class PanelToggleClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public PanelToggleClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The behavior is read from the activity on each click, so the activity's bottomSheet
        // field must be set before the first click.
        BottomSheetBehavior bottomSheet = this.activity.bottomSheet;
        // A click during the open or close animation sees STATE_SETTLING and therefore collapses
        // the sheet.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
