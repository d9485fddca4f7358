/*
 * Defines the CLIENT_TELEMETRY ApiFeature and a one-element array that holds it.
 */
package app.binder;

import features.ApiFeature;

public abstract class TelemetryFlags {
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] clientTelemetryTags = new ApiFeature[]{ clientTelemetry };
}
