// Stand-in for play-services-appset internals (not public): only the members the copied SDK code calls.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

/** The app set ID store. */
public abstract class CategorySyncTask {

    public Object source;
    public Object context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static void updateLastUsedTime(Context context) throws AppSetIdException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
