// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A player analytics collector. */
public abstract class AnalyticsCollector {

    public boolean isSeeking;
    public EH player;
    public MediaPeriodQueueTracker mediaPeriodQueueTracker;

    public abstract long generateCurrentPlayerMediaPeriodEventTime();

    public abstract void sendEvent(long eventTime, int eventType, Object event);

    public abstract static class MediaPeriodQueueTracker {

        public Object currentPlayerMediaPeriod;
        public Object mediaPeriodQueue;
        public Object playingMediaPeriod;
        public Object period;
    }
}
