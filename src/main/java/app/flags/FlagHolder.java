/*
 * Holds one mutable boolean flag, false until a caller sets it.
 */
package app.flags;

public final class FlagHolder {
    public boolean enabled;
}
