// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package platform;

import android.content.Context;

public final class InstantAppCheck {

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
