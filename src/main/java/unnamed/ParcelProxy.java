/*
 * Client-side binder proxy whose one call asks the remote side for a service binder by name.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelProxy extends BaseBinderProxy {
    public ParcelProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /**
     * Writes wrappedObject, name, adapterCreator and a fixed int in that order, sends them as
     * transaction 1, and returns the strong binder read from the reply after recycling the reply.
     */
    public final IBinder getService(WrappedObject wrappedObject, String name, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrappedObject);
        data.writeString(name);
        ParcelHelper.writeInterface(data, adapterCreator);
        data.writeInt(262180000);
        Parcel reply = transactAndRead(1, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
