/*
 * Carries a permission request's answer across processes. The answering side calls accept or deny
 * on a Proxy, which writes the interface token and the permission names into a parcel and sends a
 * one-way transaction. On the receiving side, Stub.onTransact checks the token, reads the names
 * and calls the matching method of the local implementation. asInterface returns the local object
 * when the binder lives in this process, so no parcel is used there.
 */
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/* Binder interface (as AIDL makes it) through which the permission service hands a request's answer back to the requesting process. */
public interface IResultCallback extends IInterface {
    void accept(String[] permissions) throws RemoteException;

    void deny(String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IResultCallback {
        static final String DESCRIPTOR = "org.hercules.prm.IResultCallback";
        /**
         * The codes follow the order of the two methods from FIRST_CALL_TRANSACTION; Proxy and
         * Stub must agree on them, or an accept would reach deny or fall to the default handling.
         */
        static final int TRANSACTION_accept = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_deny = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IResultCallback ? (IResultCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code goes to Binder's default handling, which also answers the framework's
            // own interface queries.
            if (code != TRANSACTION_accept && code != TRANSACTION_deny) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token Proxy.send wrote first must match, otherwise enforceInterface throws a
            // SecurityException before any names are read.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_accept) {
                accept(data.createStringArray());
            } else {
                deny(data.createStringArray());
            }
            return true;
        }

        static class Proxy implements IResultCallback {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void accept(String[] permissions) throws RemoteException {
                send(TRANSACTION_accept, permissions);
            }

            @Override
            public void deny(String[] permissions) throws RemoteException {
                send(TRANSACTION_deny, permissions);
            }

            void send(int code, String[] permissions) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(permissions);
                    // FLAG_ONEWAY makes transact return without waiting, so there is no reply
                    // parcel and an exception in the receiver never comes back here.
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
