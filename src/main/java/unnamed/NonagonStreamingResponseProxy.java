/*
 * Client-side binder proxy for a streaming response listener: each callback writes its arguments
 * into a parcel obtained from the base proxy and sends it with transact. The transaction code
 * tells the remote side which callback it is, 1 for stream opened, 2 for completed and 3 for
 * stream ready. These codes and the write order must match what the receiving stub reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbv;

public final class NonagonStreamingResponseProxy extends BinderProxy implements NonagonStreamingListener {
    public NonagonStreamingResponseProxy(IBinder iBinder) {
        // The descriptor string identifies the interface to the base proxy.
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final void onCompleted(zzba data) {
        try {
            Parcel parcel = obtainParcel();
            ParcelUtils.writeParcelable(parcel, data);
            transact(2, parcel);
        } catch (Throwable thrown) {
            // Any failure from writing or transacting is rethrown unchanged, so a remote exception
            // reaches the caller as it was raised.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onStreamOpened(ParcelFileDescriptor parcelFileDescriptor) {
        try {
            Parcel parcel = obtainParcel();
            ParcelUtils.writeParcelable(parcel, parcelFileDescriptor);
            transact(1, parcel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onStreamReady(ParcelFileDescriptor parcelFileDescriptor, zzcbv zzcbv) {
        try {
            Parcel parcel = obtainParcel();
            ParcelUtils.writeParcelable(parcel, parcelFileDescriptor);
            // The file descriptor is written before the second argument, and the receiver must
            // read them in this order.
            ParcelUtils.writeParcelable(parcel, zzcbv);
            transact(3, parcel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the binder call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
