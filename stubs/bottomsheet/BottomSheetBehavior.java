// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** Material's BottomSheetBehavior with the internals the copied code reads. */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {

    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
