/*
 * Keeps a text input layout in step with its EditText after each edit. afterTextChanged updates
 * the floating label, then the counter and the placeholder when they are enabled. It then tracks
 * the field's line count, so the minimum height can be restored when lines are removed. The line
 * count starts from the EditText at construction. The two other callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        layout = textInputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = layout;
        // The label change is animated unless the layout is restoring saved state. The second
        // argument is always false here.
        textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
        if (textInputLayout.counterEnabled) {
            textInputLayout.updateCounter(editable);
        }
        if (textInputLayout.placeholderEnabled) {
            textInputLayout.updatePlaceholderText(editable);
        }
        EditText input = this.editText;
        int lineCount = input.getLineCount();
        int originalLinesCount = lastLineCount;
        if (lineCount != originalLinesCount) {
            // A drop in lines resets the minimum height to originalEditTextMinimumHeight. Growth only records the new count.
            if (lineCount < originalLinesCount) {
                int minimumHeight = ViewCompat.getMinimumHeight(input);
                int minHeight = textInputLayout.originalEditTextMinimumHeight;
                // The height is set only when it differs, to skip a layout pass when nothing would
                // change.
                if (minimumHeight != minHeight) {
                    input.setMinimumHeight(minHeight);
                }
            }
            lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
