// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.os.RemoteException;

public interface ScreenService {

    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
