// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.util;

public final class ProcessInfo {

    public static String currentProcessName() {
        return null;
    }
}
