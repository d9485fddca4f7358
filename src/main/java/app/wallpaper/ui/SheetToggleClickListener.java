package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Toggles the bottom sheet in the same way as PanelToggleClickListener: 4 becomes 3, and any other
 * value becomes 4.
 */
public final class SheetToggleClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public SheetToggleClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheet = this.activity.bottomSheet;
        if (bottomSheet.getState() == 4) {
            bottomSheet.setState(3);
        } else {
            bottomSheet.setState(4);
        }
    }
}
