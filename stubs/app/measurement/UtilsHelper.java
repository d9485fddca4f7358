// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public abstract class UtilsHelper extends Component {

    public boolean initialized;
    public AtomicLong randomSeed;

    public abstract void checkOnWorkerThread();

    public abstract boolean isValidName(String kind, String name);

    public abstract boolean hasPermission(String permission);

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public static boolean hasAppIdChanged(String appId, String storedAppId, String admobAppId, String storedAdmobAppId) {
        return false;
    }
}
