// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package web;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResultHolder {

    public AtomicReference reference;
}
