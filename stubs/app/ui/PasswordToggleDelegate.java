// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.ui;

import android.widget.EditText;

public abstract class PasswordToggleDelegate extends IconDelegate {

    public EditText editText;

    public abstract void refreshIconState();
}
