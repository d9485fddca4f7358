/*
 * Holds one app's measurement record: identifiers, counters, timestamps and flags, each kept in a
 * public field with a matching getter or setter. Every method first runs ensureInitialized on the
 * shared MeasurementContext's initializer before it touches state. Each setter compares the new
 * value with the stored one and ORs the result into dirty. After a run of writes, dirty is true if
 * any of them changed something. Rewriting an equal value leaves dirty as it was. Nothing in this
 * class resets dirty to false.
 */
package app.measurement;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores current settings and properties of an application and records
 * whether any of them changed.
 */
public final class AppMetadata {

    /**
     * Fixed at construction and checked to be non-empty; getPackageName returns this same value.
     */
    public final String appId;
    /**
     * Supplies the initializer that every method checks, and the logger used when the bundle
     * sequence would exceed the int range.
     */
    public final MeasurementContext measurementContext;
    public String gmpAppId;
    public String appInstanceId;
    public long firstInstallTime;
    public long activeDuration;
    public long deviceCount;
    public long engagementTime;
    public long sessionCount;
    public long sessionTime;

    public boolean measurementEnabled;
    public boolean consentGranted;
    // set whenever a setter stores a different value
    public boolean dirty;

    public String adAppId;
    public long lastLogTime;
    public long lastTimestamp;
    public long lastEventTime;
    public long lastSeenTimestamp;
    public long lastLaunchTime;
    public long lastOpenTime;
    public long creationTimestamp;
    /**
     * setBundleSequence rejects negative values, and incrementBundleSequence resets the sequence
     * to 0 whenever the next value would exceed 2147483647.
     */
    public long bundleSequence;
    public long lastTimeSeen;

    public Boolean analyticsOptIn;
    public String appVersion;
    public String pendingAppInstanceId;
    /**
     * setEventList stores its own ArrayList copy here, so later edits to the caller's list do not
     * change this field.
     */
    public ArrayList eventList;
    public String instanceId;
    public String firebaseInstanceId;
    public String appStore;
    public String gmpAppIdSource;

    /**
     * Rejects a null context or a null or empty appId through Preconditions before storing
     * anything. It then runs the same ensureInitialized check that guards every accessor.
     */
    public AppMetadata(MeasurementContext measurementContext, String appId) {
        Preconditions.checkNotNull(measurementContext);
        Preconditions.checkNotEmpty(appId);
        this.measurementContext = measurementContext;
        this.appId = appId;
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
    }

    /**
     * Each getter runs the initialization check and then returns the field as stored, with no copy
     * or default applied.
     */
    public final boolean isConsentGranted() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return consentGranted;
    }

    public final long getFirstInstallTime() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return firstInstallTime;
    }

    public final long getSessionTime() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return sessionTime;
    }

    public final String getAdAppId() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return adAppId;
    }

    /**
     * Reads the pending id and then clears it through setPendingAppInstanceId, so the clearing is
     * tracked in dirty like any other change. A second call returns null until a new id is set.
     */
    public final String getAndClearPendingAppInstanceId() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        String pending = pendingAppInstanceId;
        setPendingAppInstanceId(null);
        return pending;
    }

    /**
     * Returns appId, which is final and cannot change after construction.
     */
    public final String getPackageName() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return appId;
    }

    public final String getGmpAppId() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return gmpAppId;
    }

    public final String getAppInstanceId() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return appInstanceId;
    }

    public final String getFirebaseInstanceId() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return firebaseInstanceId;
    }

    public final String getAppVersion() {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        return appVersion;
    }

    /**
     * Adds one in long arithmetic, so the sum is compared against the int limit before anything is
     * stored.
     */
    public final void incrementBundleSequence() {
        MeasurementContext measurementContext = this.measurementContext;
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        long next = bundleSequence + 1;
        // wraps back to 0 once it passes Integer.MAX_VALUE
        if (next > 2147483647L) {
            MeasurementLogger logger = measurementContext.logger;
            MeasurementContext.checkNotNull(logger);
            logger.warningLogger.log(MeasurementLogger.createMessage(appId),
                "Bundle index overflow. appId");
            // Example: from 2147483647 the next value is 2147483648, so a warning tagged with
            // appId is logged and 0 is stored. From 5 the result is simply 6.
            next = 0;
        }
        // dirty is set without a comparison because next is always old plus one or the wrapped 0,
        // never the old value.
        dirty = true;
        bundleSequence = next;
    }

    /**
     * An empty string is turned into null before the comparison. Setting "" over a stored null
     * therefore leaves dirty unchanged, and null is stored rather than "".
     */
    public final void setAdAppId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !ObjectUtils.isEqual(adAppId, value);
        adAppId = value;
    }

    /**
     * String setters compare with ObjectUtils.isEqual. Unlike setAdAppId and setAppVersion, this
     * one stores an empty string as given.
     */
    public final void setGmpAppId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(gmpAppId, value);
        gmpAppId = value;
    }

    public final void setInstanceId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(instanceId, value);
        instanceId = value;
    }

    public final void setAppInstanceId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(appInstanceId, value);
        appInstanceId = value;
    }

    /**
     * Numeric setters mark dirty only when the value differs, so writing the same timestamp twice
     * leaves dirty as it was.
     */
    public final void setFirstInstallTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= firstInstallTime != value;
        firstInstallTime = value;
    }

    public final void setLastLogTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastLogTime != value;
        lastLogTime = value;
    }

    public final void setActiveDuration(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= activeDuration != value;
        activeDuration = value;
    }

    public final void setDeviceCount(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= deviceCount != value;
        deviceCount = value;
    }

    public final void setEngagementTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= engagementTime != value;
        engagementTime = value;
    }

    public final void setSessionCount(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= sessionCount != value;
        sessionCount = value;
    }

    public final void setLastTimestamp(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastTimestamp != value;
        lastTimestamp = value;
    }

    public final void setLastEventTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastEventTime != value;
        lastEventTime = value;
    }

    public final void setLastLaunchTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastLaunchTime != value;
        lastLaunchTime = value;
    }

    public final void setSessionTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= sessionTime != value;
        sessionTime = value;
    }

    public final void setLastOpenTime(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastOpenTime != value;
        lastOpenTime = value;
    }

    public final void setFirebaseInstanceId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(firebaseInstanceId, value);
        firebaseInstanceId = value;
    }

    /**
     * Same empty-to-null rule as setAdAppId: "" is stored as null.
     */
    public final void setAppVersion(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !ObjectUtils.isEqual(appVersion, value);
        appVersion = value;
    }

    public final void setLastSeenTimestamp(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastSeenTimestamp != value;
        lastSeenTimestamp = value;
    }

    /**
     * getAndClearPendingAppInstanceId also calls this with null to clear the field.
     */
    public final void setPendingAppInstanceId(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(pendingAppInstanceId, value);
        pendingAppInstanceId = value;
    }

    public final void setCreationTimestamp(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= creationTimestamp != value;
        creationTimestamp = value;
    }

    /**
     * Validates before the initialization check. A negative value throws IllegalArgumentException
     * from Preconditions.checkArgument and leaves both bundleSequence and dirty untouched. Zero
     * and any positive long are accepted.
     */
    public final void setBundleSequence(long value) {
        boolean nonNegative;
        if (value >= 0) {
            nonNegative = true;
        } else {
            nonNegative = false;
        }
        Preconditions.checkArgument(nonNegative);
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= bundleSequence != value;
        bundleSequence = value;
    }

    public final void setLastTimeSeen(long value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= lastTimeSeen != value;
        lastTimeSeen = value;
    }

    public final void setMeasurementEnabled(boolean value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= measurementEnabled != value;
        measurementEnabled = value;
    }

    public final void setAppStore(String value) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        dirty |= !ObjectUtils.isEqual(appStore, value);
        appStore = value;
    }

    /**
     * Compares the incoming list with the stored copy first, and only when they differ sets dirty
     * and stores a fresh ArrayList copy. A null list sets eventList to null. An equal list keeps
     * the existing copy instead of replacing it.
     */
    public final void setEventList(List list) {
        Initializer initializer = measurementContext.initializer;
        MeasurementContext.checkNotNull(initializer);
        initializer.ensureInitialized();
        if (!ObjectUtils.isEqual(eventList, list)) {
            dirty = true;
            ArrayList copy = null;
            if (list != null) {
                copy = new ArrayList(list);
            }
            eventList = copy;
        }
    }
}
