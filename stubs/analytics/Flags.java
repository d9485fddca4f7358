// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package analytics;

/** The measurement flags the copied code reads. */
public final class Flags {

    public static Object RESET_ON_EXPIRY;
    public static Object APP_IN_BACKGROUND;
    public static Object SESSION_REFERRER;
}
