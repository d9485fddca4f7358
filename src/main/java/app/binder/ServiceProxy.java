/*
 * Base for Binder proxies: it holds the remote IBinder, the interface descriptor and an integer
 * kind, and sends calls across that binder. A caller gets a request from newRequestParcel, which
 * writes the descriptor as the interface token, adds its arguments, then passes the parcel to
 * transact, transactSafe or transactOneway. All three recycle the request parcel, so it must not
 * be touched after the call.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Binder Proxy class.
 */
public abstract class ServiceProxy implements IInterface {
    public final int kind;
    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Any remote exception is rethrown by readException before the reply is returned. The returned
     * reply belongs to the caller, who recycles it. On a RuntimeException the reply is recycled
     * before the exception is rethrown, so neither parcel is left behind.
     */
    public Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0:
                return this.binder;
            case 1:
                return this.binder;
            default:
                return this.binder;
        }
    }

    public Parcel transactSafe(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    public Parcel newRequestParcel() {
        switch (this.kind) {
            case 1:
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            default:
                Parcel defaultRequest = Parcel.obtain();
                defaultRequest.writeInterfaceToken(this.descriptor);
                return defaultRequest;
        }
    }

    /**
     * Both parcels are recycled in the finally block, so no reply reaches the caller. Any
     * Throwable, including a checked RemoteException, leaves through sneakyThrow, which is why the
     * method declares no throws clause.
     */
    public void transactOneway(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
