// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.Context;

import java.util.Objects;

public final class ObjectUtils {

    public static String fetchAppId(Context context, String resourcePackage) {
        return null;
    }

    public static String resolveAppId(Context context) {
        return context.getPackageName();
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
