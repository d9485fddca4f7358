// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package app.events;

import com.google.android.gms.internal.ads.o9;

public final class PositionChangeEvent {

    public PositionChangeEvent(long eventTime, int reason, o9 oldPosition, o9 newPosition) {
    }
}
