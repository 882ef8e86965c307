/*
 * Base for a Binder service object that checks the interface token on app-defined calls and hands
 * every transaction code on to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public RemoteInterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie past the app call range, so Binder handles them first, and only
        // the ones it leaves unhandled reach dispatchTransaction, without a token check.
        if (transactionCode > 0xFFFFFF) {
            if (super.onTransact(transactionCode, data, reply, flags)) {
                return true;
            }
        } else {
            // Проверяем, что отправитель использует правильный дескриптор интерфейса
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(transactionCode, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags);
}
