// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.sheet;

/** BottomSheetBehavior's settling runnable state. */
public abstract class SettlingTracker {

    public boolean pending;
    public Object behavior;
    public int targetState;

    public abstract void settle(int state);
}
