/*
 * Serves an attribution record over Binder. asInterface turns an IBinder into an AttributionInfo,
 * and dispatchTransaction answers incoming calls from the instance's text and items fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends AbstractSlot implements AttributionInfo {
    public AttributionInfoStub(String str) {
        super(str);
    }

    public static AttributionInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process already holds the local object, so it is returned
        // directly. Any other binder is wrapped in a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) queryLocalInterface;
        }
        return new AttributionInfoProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 2 replies with text and code 3 with items, each after writeNoException. Any other
        // code returns false. Both casts require this to be an AttributionInfoImpl.
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            AttributionInfoImpl attributionInfoImpl = (AttributionInfoImpl) this;
            parcel2.writeNoException();
            parcel2.writeList(attributionInfoImpl.items);
        } else {
            AttributionInfoImpl attributionInfoImpl2 = (AttributionInfoImpl) this;
            parcel2.writeNoException();
            parcel2.writeString(attributionInfoImpl2.text);
        }
        return true;
    }
}
