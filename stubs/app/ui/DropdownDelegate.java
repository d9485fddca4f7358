// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.ui;

public abstract class DropdownDelegate extends IconDelegate {

    public boolean focused;
    public boolean popupOpen;

    public abstract void refreshIconState();

    public abstract void setIconChecked(boolean checked);

    public abstract void togglePopup();
}
