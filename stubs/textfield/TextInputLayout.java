// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package textfield;

import android.content.Context;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.PrefixLayout;

/** Material's TextInputLayout with the Material 1.12 internals the copied code reads. */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public boolean restoringSavedState;
    public boolean counterEnabled;
    public boolean placeholderEnabled;
    public boolean hintExpanded;
    public int originalEditTextMinimumHeight;
    public PrefixLayout startLayout;
    public EndCompoundLayout endLayout;
    public Indicators indicatorViewController;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void updateLabelState(boolean animate, boolean force) {
    }

    public void updateCounter(Editable text) {
    }

    public void updatePlaceholderText(Editable text) {
    }

    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    /** The helper and error text views. */
    public static class Indicators {

        public AppCompatTextView helperTextView;
    }
}
