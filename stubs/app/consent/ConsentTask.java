// Stand-in for UMP consent SDK internals (not available here): only the members the copied SDK code calls.
package app.consent;

public interface ConsentTask {

    void execute();
}
