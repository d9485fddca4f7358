// Stand-in for Firebase components internals (not available here): only the members the copied SDK code calls.
package app.core;

public abstract class AppInstance {

    public abstract String getKey();
}
