/*
 * Binds a MeasurementLogger to a fixed level and two boolean flags, and each method forwards a
 * message with up to three values to logger.log using those settings, passing null for any unused
 * value slot.
 */
package app.measurement;

public final class ScopedLogger {
    public final MeasurementLogger logger;
    public final int level;
    public final boolean verbose;
    public final boolean debug;
    public ScopedLogger(MeasurementLogger logger, int level, boolean verbose, boolean debug) {
        this.logger = logger;
        this.level = level;
        this.verbose = verbose;
        this.debug = debug;
    }
    /**
     * Values keep their position: the first value comes before the message in these parameter
     * lists but after it in the call to logger.log.
     */
    public final void logMessage(String message) {
        logger.log(level, verbose, debug, message, null, null, null);
    }
    public final void logWithValue(Object value, String message) {
        logger.log(level, verbose, debug, message, value, null, null);
    }
    public final void logWithTwoValues(Object value1, String message, Object value2) {
        logger.log(level, verbose, debug, message, value1, value2, null);
    }
    public final void logWithThreeValues(Object value1, String message, Object value2, Object value3) {
        logger.log(level, verbose, debug, message, value1, value2, value3);
    }
    // The shorter names other copied callers use for the same four calls.
    public final void log(String message) {
        logMessage(message);
    }
    public final void log(Object value, String message) {
        logWithValue(value, message);
    }
    /**
     * logValue matches the two-argument log, and logValues and logPair both reach
     * logWithTwoValues, so each pair produces the same call.
     */
    public final void logValue(Object value, String message) {
        logWithValue(value, message);
    }
    public final void logValues(Object value1, String message, Object value2) {
        logWithTwoValues(value1, message, value2);
    }
    public final void logPair(Object value1, String message, Object value2) {
        logWithTwoValues(value1, message, value2);
    }
}
