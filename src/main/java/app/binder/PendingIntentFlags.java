/*
 * Computes one integer flag at class load: PendingIntent.FLAG_MUTABLE from SDK 31 on, otherwise 0.
 */
package app.binder;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int pendingIntentMutableFlag;

    static {
        pendingIntentMutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE: 0;
    }

}
