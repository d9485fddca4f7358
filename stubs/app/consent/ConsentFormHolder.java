// Stand-in for UMP consent SDK internals (not available here): only the members the copied SDK code calls.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ConsentFormHolder {

    public AtomicReference listenerRef;
}
