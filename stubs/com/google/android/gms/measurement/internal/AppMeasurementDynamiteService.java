// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementContext;

public abstract class AppMeasurementDynamiteService {

    public MeasurementContext measurementContext;
}
