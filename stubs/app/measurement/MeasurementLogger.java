// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** Another name the copied code gives the measurement log. */
public abstract class MeasurementLogger extends analytics.MeasurementLogger {
}
