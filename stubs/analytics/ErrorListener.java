// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package analytics;

import android.os.Bundle;

public interface ErrorListener {

    void logError(Bundle params, String origin);
}
