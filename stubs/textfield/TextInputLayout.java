// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package textfield;

import android.content.Context;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.PrefixLayout;

/** Material's TextInputLayout with the Material 1.12 internals the copied code reads, under their obfuscated names. */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public boolean C0;
    public boolean m;
    public boolean u;
    public boolean w0;
    public int v0;
    public PrefixLayout c_2;
    public EndCompoundLayout d_3;
    public Indicators l;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void u(boolean animate, boolean force) {
    }

    public void n(Editable text) {
    }

    public void v(Editable text) {
    }

    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    /** The helper and error text views. */
    public static class Indicators {

        public AppCompatTextView y;
    }
}
