package app.ui;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final IconDelegate target;

    public FocusChangeListener(IconDelegate iconDelegate, int i) {
        this.kind = i;
        this.target = iconDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                // Kind 0 ignores the focus flag and recomputes icon visibility.
                clearTextDelegate.animateIcon(clearTextDelegate.shouldShowIcon());
                return;
            default:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) this.target;
                dropdownDelegate.focused = z;
                dropdownDelegate.refreshIconState();
                // Losing focus unchecks the icon and marks the popup closed. Gaining focus only
                // refreshes.
                if (!z) {
                    dropdownDelegate.setIconChecked(false);
                    dropdownDelegate.popupOpen = false;
                    return;
                }
                return;
        }
    }
}
