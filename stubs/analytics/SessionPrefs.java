// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** The session values kept in the measurement preferences. */
public abstract class SessionPrefs {

    public AtomicBoolean newSessionPending;
    public AtomicLong lastActiveTime;
    public AtomicReference<String> sessionReferrer;

    public abstract boolean isSessionExpired(long timeMillis);
}
