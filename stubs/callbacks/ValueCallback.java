// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package callbacks;

public final class ValueCallback {

    public ValueCallback(int kind) {
    }
}
