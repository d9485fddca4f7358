// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement SDK interface the bridge forwards to. */
public interface MeasurementApi {

    List getList(String first, String second);

    Map getMap(String first, String second, boolean enabled);

    void putBundle(Bundle bundle);

    void recordName(String name);

    void recordEvent(String name, Bundle bundle, String extra);

    void forwardEvent(String name, Bundle bundle, String extra);

    int countFor(String name);

    long getCounter();

    String getLabel();

    String getTitle();

    String getTag();

    String getKey();

    void releaseName(String name);
}
