// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.ui;

import android.view.View;

/** The prefix and start icon of a text field. */
public abstract class PrefixLayout {

    public View prefixView;
    public View startIconView;
}
