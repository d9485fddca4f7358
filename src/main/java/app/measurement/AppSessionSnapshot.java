/*
 * Holds an immutable set of counters and timestamps for one app id and origin. Every field is
 * final, so each change builds a new instance through the constructor. Both with methods copy
 * every field except the ones they replace, which means each copy passes the same argument checks
 * as the original.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Immutable counters and timestamps for an app id and origin; the with* methods
 * return modified copies.
 */
public final class AppSessionSnapshot {

    public final String appId;
    public final String origin;
    public final long timestamp;
    public final long previousTimestamp;
    public final long startTime;
    public final long endTime;
    public final long count;
    public final Long firstTimestamp;
    public final Long lastTimestamp;
    public final Long engagementTime;
    public final Boolean enabled;

    /**
     * Requires a non-empty appId and origin, and a non-negative timestamp, previousTimestamp,
     * startTime and count. A failing check throws before any field is set. endTime and the boxed
     * values are stored as given, including null.
     */
    public AppSessionSnapshot(String appId, String origin, long timestamp, long previousTimestamp, long startTime, long endTime, long count, Long firstTimestamp, Long lastTimestamp, Long engagementTime, Boolean enabled) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(timestamp >= 0);
        Preconditions.checkArgument(previousTimestamp >= 0);
        Preconditions.checkArgument(startTime >= 0);
        Preconditions.checkArgument(count >= 0);
        this.appId = appId;
        this.origin = origin;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.engagementTime = engagementTime;
        this.enabled = enabled;
    }

    /**
     * Replaces lastTimestamp, engagementTime and enabled while keeping firstTimestamp and the
     * counters. For enabled, null stays null and true stays true.
     */
    public final AppSessionSnapshot withTimestampsAndConsent(Long lastTimestamp, Long engagementTime, Boolean enabled) {
        // only an explicit true is kept; false becomes null
        Boolean consent = enabled != null && !enabled.booleanValue() ? null : enabled;
        return new AppSessionSnapshot(appId, origin, timestamp, previousTimestamp, startTime, endTime, count, firstTimestamp, lastTimestamp, engagementTime, consent);
    }

    public final AppSessionSnapshot withEndTime(long endTime) {
        return new AppSessionSnapshot(appId, origin, timestamp, previousTimestamp, startTime, endTime, count, firstTimestamp, lastTimestamp, engagementTime, enabled);
    }
}
