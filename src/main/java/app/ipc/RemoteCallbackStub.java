/*
 * Receives incoming binder calls for a callback interface and routes them by the mode chosen at
 * construction. Built with a descriptor, the object attaches itself as the local interface and
 * hands each call to onCustomTransact, which subclasses override. Built without one, onTransact
 * decodes codes 3, 4 and 6 to 9 itself. In both modes system codes above LAST_CALL_TRANSACTION go
 * first to Binder's own handling. Only code 8 does work beyond reading its arguments: it posts a
 * task to the SignInCoordinator's handler.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.SignInCoordinator;

import app.binder.ParcelUtils;
import connection.ParcelableOptions;
import signin.ParcelableRequest;
import signin.ParcelableResult;
import signin.ParcelableStatus;
import app.wallpaper.BackgroundTask;

public abstract class RemoteCallbackStub extends Binder implements IInterface {
    // 0: delegates transactions to onCustomTransact; 1: handles the callback transactions itself
    public final int mode;

    /**
     * The no-argument constructor selects mode 1 and attaches no descriptor.
     */
    public RemoteCallbackStub() {
        this.mode = 1;
    }

    @Override
    public final IBinder asBinder() {
        // Both modes return this object, since the stub is itself the binder.
        switch (this.mode) {
            case 0:
            default:
                return this;
        }
    }

    /**
     * By default this reports every code as unhandled by returning false; mode 0 subclasses
     * override it to decode their own calls.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.mode) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are system transactions, which Binder handles
                // first. Only the rest must carry this interface's descriptor.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    // A system code that Binder does not handle still gets passed to the subclass.
                    if (!super.onTransact(code, data, reply, flags)) {
                        return onCustomTransact(code, data, reply);
                    }
                    return true;
                }
                // enforceInterface throws SecurityException when the caller's descriptor does not
                // match, so mismatched calls never reach the subclass.
                data.enforceInterface(getInterfaceDescriptor());
                return onCustomTransact(code, data, reply);
            default:
                // In mode 1, a system code that Binder does not handle falls through to the switch
                // below, matches no case there and returns false.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Each case reads its parcelables in the order the sender wrote them, since a
                // Parcel is read sequentially and a different order would read the wrong type.
                switch (code) {
                    case 3:
                        ParcelableOptions parcelableOptions = (ParcelableOptions) ParcelUtils.readParcelable(data, ParcelableOptions.CREATOR);
                        ParcelableRequest parcelableRequest = (ParcelableRequest) ParcelUtils.readParcelable(data, ParcelableRequest.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    case 4:
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    // Code 5 and every unknown code return false without writing a reply.
                    case 5:
                    default:
                        return false;
                    case 6:
                        Status status2 = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    case 7:
                        Status status3 = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    case 8:
                        ParcelableStatus parcelableStatus = (ParcelableStatus) ParcelUtils.readParcelable(data, ParcelableStatus.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        // Code 8 assumes this stub is a SignInCoordinator. The work is posted to its handler instead
                        // of running on the binder thread.
                        SignInCoordinator callbacks = (SignInCoordinator) this;
                        BackgroundTask backgroundTask = new BackgroundTask(3, callbacks, parcelableStatus);
                        callbacks.handler.post(backgroundTask);
                        break;
                    case 9:
                        ParcelableResult parcelableResult = (ParcelableResult) ParcelUtils.readParcelable(data, ParcelableResult.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                }
                // Every handled code reaches this line, which tells the caller that no exception
                // occurred.
                reply.writeNoException();
                return true;
        }
    }

    /**
     * In mode 0, attachInterface makes queryLocalInterface with this descriptor return this object
     * and makes getInterfaceDescriptor return the descriptor that onTransact checks against.
     */
    public RemoteCallbackStub(String descriptor) {
        this.mode = 0;
        attachInterface(this, descriptor);
    }
}
