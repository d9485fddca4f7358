// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package platform;

import android.content.Context;

public final class PackageWrappers {

    public static PackageWrappers of(Context context) {
        return new PackageWrappers();
    }

    public boolean isCallerInstantApp() {
        return false;
    }
}
