// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package com.google.android.material.datepicker;

public abstract class p_2 {

    public abstract void d();
}
