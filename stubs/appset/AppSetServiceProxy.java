// Stand-in for play-services-appset internals (not public): only the members the copied SDK code calls.
package appset;

import android.os.IBinder;

import app.binder.ServiceProxy;

public abstract class AppSetServiceProxy extends ServiceProxy {

    public AppSetServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
