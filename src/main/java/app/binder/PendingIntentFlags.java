/*
 * Computes one integer flag at class load: a fixed nonzero value from SDK 31 on, otherwise 0.
 */
package app.binder;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int pendingIntentMutableFlag;

    static {
        pendingIntentMutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432: 0;
    }

}
