// Stand-in for a bundled SDK's dependency-injection providers (not available here): only the members the copied SDK code calls.
package provider;

public final class Checks {

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
