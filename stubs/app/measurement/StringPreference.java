// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** A string kept in the measurement preferences. */
public abstract class StringPreference {

    public abstract String get();

    public abstract void set(String value);
}
