/*
 * Client side of a Binder interface that returns a device id string and a limited flag.
 * asInterface returns the in-process implementation when the binder holds one under the descriptor
 * string. Otherwise it returns a Proxy that marshals each call into Parcels and sends it with
 * transact.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isLimited() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface {
        public static DeviceIdInterface asInterface(IBinder iBinder) {
            // A null binder yields null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder
                    .queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // Same-process binders return their own object, so no Parcel marshalling happens.
            if (local != null && (local instanceof DeviceIdInterface))
                return (DeviceIdInterface) local;
            else
                return new Proxy(iBinder);
        }

        public static class Proxy implements DeviceIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String deviceId;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 with flags 0 makes a blocking two-way call that fills
                    // reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote, before the result is read.
                    reply.readException();
                    deviceId = reply.readString();
                } finally {
                    // Both Parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return deviceId;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean limited = false;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The reply carries the boolean as an int, and any nonzero value means true.
                    if (reply.readInt() != 0)
                        limited = true;

                    return limited;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
