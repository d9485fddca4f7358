// Stand-in for AppLovin SDK internals (not available here): only the members the copied SDK code calls.
package app.ui;

/** An AppLovin SDK consumer. */
public interface Callback {

    void a(Object value);
}
