// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package textfield;

import android.view.View;

import app.ui.IconDelegate;

/** The end icon area of a text field. */
public abstract class EndCompoundLayout {

    public View endIconView;

    public abstract IconDelegate getEndIconDelegate();

    public abstract void setEndIconVisible(boolean visible);
}
