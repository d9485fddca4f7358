// Stand-in for an ad SDK's WebView JavaScript bridge internals (not available here): only the members the copied SDK code calls.
package web;

import android.content.Context;
import android.webkit.WebView;

public class JsWebView extends WebView {

    public JsWebView(Context context) {
        super(context);
    }
}
