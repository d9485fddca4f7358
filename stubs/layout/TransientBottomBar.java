// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package layout;

/** The snackbar's window-inset margins. */
public abstract class TransientBottomBar {

    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public abstract void updateMargins();
}
