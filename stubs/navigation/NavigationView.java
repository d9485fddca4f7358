// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Material's NavigationView with the internals the copied code reads. */
public class NavigationView extends com.google.android.material.navigation.NavigationView {

    public Rect insets;
    public MenuPresenter presenter;
    public Drawable insetForeground;

    public NavigationView(Context context) {
        super(context);
    }
}
