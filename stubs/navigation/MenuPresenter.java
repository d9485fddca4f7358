// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package navigation;

import android.view.View;
import android.widget.LinearLayout;

/** The navigation menu presenter's inset state. */
public abstract class MenuPresenter {

    public int topInset;
    public LinearLayout headerLayout;
    public boolean behindStatusBar;
    public View menuView;
}
