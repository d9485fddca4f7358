// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** The measurement session timer. */
public abstract class EngagementTracker {

    public Object timer;

    public abstract void recordEngagement(long elapsed, boolean force, boolean background);
}
