// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package web;

import callbacks.ValueCallback;
import refs.ReferenceCallback;

public interface Registrar {

    void register(ReferenceCallback callback, ValueCallback fallback);
}
