// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/** Another name the copied code gives the measurement preferences. */
public abstract class MeasurementPrefs extends analytics.SessionPrefs {

    public AtomicBoolean backgroundFlag;
}
