// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.ui;

import android.widget.EditText;

import textfield.EndCompoundLayout;

public abstract class ClearTextDelegate extends IconDelegate {

    public EditText editText;
    public EndCompoundLayout host;

    public abstract void refreshIconState();

    public abstract void animateIcon(boolean show);

    public abstract boolean shouldShowIcon();
}
