/*
 * Client side of a Binder service that returns a device ID string. asInterface hands back the
 * local object when the binder is in the same process and otherwise wraps it in a Proxy that
 * marshals each call through Parcels tagged with the shared descriptor.
 */
package deviceid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    public abstract class Stub extends Binder implements DeviceIdService {
        public static DeviceIdService asInterface(IBinder paramIBinder) {
            if (paramIBinder == null)
                return null;
            // queryLocalInterface returns non-null only for a local object registered under this
            // descriptor, so same-process callers skip marshalling.
            IInterface iInterface = paramIBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iInterface != null && iInterface instanceof DeviceIdService)
                return (DeviceIdService)iInterface;
            return new Proxy(paramIBinder);
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder param1IBinder) {
                remote = param1IBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Transaction code 1 with flags 0 is a blocking two-way call; readException
                    // rethrows any exception the remote side wrote before the string is read.
                    remote.transact(1, parcel1, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    // Both parcels come from the shared pool and are recycled even when transact
                    // or readException throws.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }

    String getDeviceId() throws RemoteException;
}
