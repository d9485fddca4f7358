// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** The measurement log; each channel is a ScopedLogger bound to one level. */
public abstract class MeasurementLogger {

    public ScopedLogger error;
    public ScopedLogger serviceError;
    public ScopedLogger internalError;
    public ScopedLogger errors;
    public ScopedLogger warn;
    public ScopedLogger warning;
    public ScopedLogger serviceWarning;
    public ScopedLogger internalWarning;
    public ScopedLogger warningLogger;
    public ScopedLogger notice;
    public ScopedLogger info;
    public ScopedLogger verbose;
    public ScopedLogger debug;
    public Object measurement;
    public char mode;
    public long sessionStamp;

    public abstract String tag();

    public abstract void log(int level, boolean verbose, boolean debug, String message, Object value1, Object value2, Object value3);

    public static LogArgument sanitize(String value) {
        return null;
    }

    public static LogArgument createMessage(String value) {
        return null;
    }

    public static String formatMessage(boolean full, String message, Object value1, Object value2, Object value3) {
        return message;
    }
}
