// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package refs;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallback {

    public ReferenceCallback(AtomicReference reference, int kind) {
    }
}
