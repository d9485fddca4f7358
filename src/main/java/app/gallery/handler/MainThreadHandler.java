/*
 * Handler bound to whatever Looper the caller passes in, adding no message handling of its own.
 */
package app.gallery.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
