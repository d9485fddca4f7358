// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** The measurement flags the copied code reads. */
public final class Flags {

    public static Flag registry;
    public static Object rolloutCleanup;

    public abstract static class Flag {

        public abstract Object get(Object context);
    }
}
