/*
 * Fills in accessibility data for a text input layout, so screen readers get one combined
 * description of its EditText. onInitializeAccessibilityNodeInfo combines the entered text, hint,
 * placeholder, error, counter overflow, prefix and helper views into the node. Both overrides then
 * let the layout's current end icon delegate add to or adjust the result.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        CharSequence text;
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        // These flags are computed once up front; the branches below only read them.
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean hintExpanded = textInputLayout.hintExpanded;
        boolean hasError = !TextUtils.isEmpty(error);
        // The field counts as invalid when there is error text or a counter overflow description.
        boolean contentInvalid = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintString = hasHint ? hint.toString() : "";
        PrefixLayout prefixLayout = textInputLayout.startLayout;
        View prefixView = prefixLayout.prefixView;
        // A visible prefix view becomes the field's label and the node read just before it.
        // Otherwise, the start icon is the node read before it.
        if (prefixView.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfoCompat.setLabelFor(prefixView);
            accessibilityNodeInfoCompat.setTraversalAfter(prefixView);
        } else {
            accessibilityNodeInfoCompat.setTraversalAfter(prefixLayout.startIconView);
        }
        // Text precedence is the entered text, then the hint (with ", " and the placeholder
        // appended when hintExpanded is false), then the placeholder alone.
        if (hasText) {
            accessibilityNodeInfoCompat.setText(text);
        } else if (!TextUtils.isEmpty(hintString)) {
            accessibilityNodeInfoCompat.setText(hintString);
            if (!hintExpanded && placeholderText != null) {
                // For example, with no text, the hint Email, a placeholder of Required and
                // hintExpanded false, the node text becomes "Email, Required".
                accessibilityNodeInfoCompat.setText(hintString + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfoCompat.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintString)) {
            // From Android O the hint has its own node field. Earlier versions join it to the
            // text, so the entered text abc with the hint Name becomes "abc, Name".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                accessibilityNodeInfoCompat.setHintText(hintString);
            } else {
                if (hasText) {
                    hintString = text + ", " + hintString;
                }
                accessibilityNodeInfoCompat.setText(hintString);
            }
            accessibilityNodeInfoCompat.setShowingHintText(!hasText);
        }
        // A maximum length is reported only when the text is exactly at the counter limit. With a
        // limit of 10, text of length 10 gives 10, while length 9 or no text gives -1.
        accessibilityNodeInfoCompat.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (contentInvalid) {
            // Error text takes priority; the overflow description is used only when there is no
            // error.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfoCompat.setError(error);
        }
        AppCompatTextView helperTextView = textInputLayout.indicatorViewController.helperTextView;
        if (helperTextView != null) {
            accessibilityNodeInfoCompat.setLabelFor(helperTextView);
        }
        // The end icon delegate runs last, so it can add to or change anything set above.
        textInputLayout.endLayout.getEndIconDelegate().onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // After the default handling, events are passed to the current end icon delegate as well.
        this.inputLayout.endLayout.getEndIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
