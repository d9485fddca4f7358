// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The end-icon delegate of a text field. */
public abstract class IconDelegate {

    public View iconView;

    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
    }

    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    }
}
