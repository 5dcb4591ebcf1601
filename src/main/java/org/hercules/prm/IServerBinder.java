/*
 * Lets another process drive PermissionService by registering an IResultCallback under a request
 * id and asking for permissions under the same id. Each Proxy method sends a one-way transaction
 * whose parcel holds the interface token, the long id, and then either a strong binder or a string
 * array. Stub.onTransact reads these back in the same order and calls the service's
 * implementation. The callback must be registered under the id before the permission answer comes
 * in, because the answer is looked up by that id at that moment.
 */
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/* Binder interface (as AIDL makes it) of PermissionService: another process registers its answer callback and asks for permissions. */
public interface IServerBinder extends IInterface {
    void registerCallback(long requestId, IResultCallback callback) throws RemoteException;

    void requestpermission(long requestId, String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IServerBinder {
        static final String DESCRIPTOR = "org.hercules.prm.IServerBinder";
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_requestpermission = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServerBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IServerBinder ? (IServerBinder) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_registerCallback && code != TRANSACTION_requestpermission) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Both transactions write the id right after the token, so it is read once before
            // branching; the reads must follow the Proxy's write order or the fields would be
            // misread.
            long requestId = data.readLong();
            if (code == TRANSACTION_registerCallback) {
                // asInterface turns the binder back into a callback: the object itself when it
                // lives in this process, a Proxy when it lives in another, and null when the
                // sender passed none.
                registerCallback(requestId, IResultCallback.Stub.asInterface(data.readStrongBinder()));
            } else {
                requestpermission(requestId, data.createStringArray());
            }
            return true;
        }

        static class Proxy implements IServerBinder {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(long requestId, IResultCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(requestId);
                    // A null callback is sent as a null binder and arrives as null on the other
                    // side.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_registerCallback, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void requestpermission(long requestId, String[] permissions) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(requestId);
                    data.writeStringArray(permissions);
                    // One-way: the caller doesn't wait for the activity to start and gets no
                    // result from this call; the answer comes only through the registered
                    // callback.
                    remote.transact(TRANSACTION_requestpermission, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
