// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

public abstract class ConsentState {

    public MeasurementContext owner;

    public abstract boolean hasConsentRecord();

    public abstract boolean isConsentStale();
}
