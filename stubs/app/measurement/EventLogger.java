// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** Another name the copied code gives the measurement event component. */
public abstract class EventLogger extends analytics.EventComponent {
}
