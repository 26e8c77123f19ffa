/*
 * Lists four kinds of order list and lets each cross components in a Parcel as its ordinal.
 */
package com.galtano.okay.data.misc

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of order a list shows; travels in a Bundle under "type".
 */
enum class FragType : Parcelable {
    Wastrel, Express, Delegate, Delivery;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FragType> {
            // Reads the ordinal back as an index into values(), e.g. 2 gives Delegate; a number
            // outside 0 to 3 throws.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]

            override fun newArray(size: Int) = arrayOfNulls<FragType>(size)
        }
    }
}
