/*
 * Carries one scan result as four nullable strings that Android can pass between components as a
 * Parcelable; writeToParcel flattens them and the CREATOR object is what Android calls to rebuild
 * one.
 */
package com.torlera.pro.whats.web.app.qrscanner

import android.os.Parcel
import android.os.Parcelable
import unnamed.QRItemResultCreator

class QRItemResult : Parcelable {
    val rawValue: String?
    val displayText: String?
    val source: String?
    val scanType: String?

    constructor(rawValue: String?, displayText: String?, source: String?, scanType: String?) {
        this.rawValue = rawValue
        this.displayText = displayText
        this.source = source
        this.scanType = scanType
    }

    /**
     * Order matters: a reader must read the four strings back in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.rawValue)
        dest.writeString(this.displayText)
        dest.writeString(this.source)
        dest.writeString(this.scanType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = QRItemResultCreator()
    }
}
