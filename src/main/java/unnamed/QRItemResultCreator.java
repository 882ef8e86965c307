/*
 * Parcelable creator that rebuilds a scanned QR result from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlera.pro.whats.web.app.qrscanner.QRItemResult;

/**
 * Reads a QRItemResult back in the order QRItemResult.writeToParcel writes it.
 */
public final class QRItemResultCreator implements Parcelable.Creator<QRItemResult> {
    @Override
    public QRItemResult createFromParcel(Parcel parcel) {
        // The four strings must be read in the order they were written; Java evaluates the
        // arguments left to right, so each read lands in the matching constructor slot.
        return new QRItemResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public QRItemResult[] newArray(int size) {
        return new QRItemResult[size];
    }
}
