/*
 * Reacts to focus changes on a field with an end icon. Kind 0 re-runs the clear-text icon
 * animation toward whatever shouldShowIcon() now reports. Every other kind records focus on a
 * DropdownDelegate, refreshes its icon and, on focus loss, unchecks the icon and marks the popup
 * closed.
 */
package app.ui;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final IconDelegate target;

    public FocusChangeListener(IconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                clearTextDelegate.animateIcon(clearTextDelegate.shouldShowIcon());
                return;
            default:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) this.target;
                dropdownDelegate.focused = hasFocus;
                dropdownDelegate.refreshIconState();
                // Gaining focus only refreshes the icon. Losing it also unchecks the icon and
                // resets popupOpen, so the next toggle starts from a closed popup.
                if (!hasFocus) {
                    dropdownDelegate.setIconChecked(false);
                    dropdownDelegate.popupOpen = false;
                    return;
                }
                return;
        }
    }
}
