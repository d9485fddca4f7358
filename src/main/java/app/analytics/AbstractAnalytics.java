/*
 * Abstract base type that adds nothing to the MeasurementApi interface it implements.
 */
package app.analytics;

import app.measurement.MeasurementApi;

public abstract class AbstractAnalytics implements MeasurementApi {
}
