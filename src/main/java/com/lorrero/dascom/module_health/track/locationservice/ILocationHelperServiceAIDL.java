/*
 * Declares a binder interface with the single call onFinishBind(int). Stub is the receiving side:
 * a service subclasses it, and onTransact unpacks transaction 1 and calls the subclass.
 * asInterface gives callers either the local Stub or a Proxy that writes the int into a Parcel and
 * sends it through the IBinder. A default implementation, registered once, is used by Proxy when
 * transact returns false.
 */
package com.lorrero.dascom.module_health.track.locationservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationHelperServiceAIDL extends IInterface {
    public void onFinishBind(int second) throws RemoteException;

    abstract class Stub extends Binder implements ILocationHelperServiceAIDL {
        private static final String DESCRIPTOR = "com.lorrero.dascom.module_health.track.locationservice.ILocationHelperServiceAIDL";
        static final int TRANSACTION_onFinishBind = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ILocationHelperServiceAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface returns the object attached in the constructor only when the
                // binder lives in this process, so calls skip parceling; otherwise a Proxy wraps
                // the binder.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ILocationHelperServiceAIDL) ? (ILocationHelperServiceAIDL) iin : new Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects the call unless the caller wrote this same descriptor as its
                    // interface token.
                    data.enforceInterface(DESCRIPTOR);
                    this.onFinishBind(data.readInt());
                    reply.writeNoException();
                    return true;
                // This code is answered by writing only the descriptor, with no no-exception
                // header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILocationHelperServiceAIDL {
            private IBinder mRemote;
            public static ILocationHelperServiceAIDL sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.lorrero.dascom.module_health.track.locationservice.ILocationHelperServiceAIDL";
            }

            public void onFinishBind(int second) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lorrero.dascom.module_health.track.locationservice.ILocationHelperServiceAIDL");
                    _data.writeInt(second);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // readException rethrows any exception the receiver wrote; the local default
                    // runs only when transact returns false and one is registered.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onFinishBind(second);
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        public static boolean setDefaultImpl(ILocationHelperServiceAIDL impl) {
            // Once a default is stored, every further call throws; a null argument stores nothing
            // and returns false.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ILocationHelperServiceAIDL getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Its onFinishBind does nothing and asBinder returns null.
     */
    class Default implements ILocationHelperServiceAIDL {
        public Default() {
        }

        public void onFinishBind(int second) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
