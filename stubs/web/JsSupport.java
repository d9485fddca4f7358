// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package web;

public final class JsSupport {

    public static Boolean evaluateSupported;
}
