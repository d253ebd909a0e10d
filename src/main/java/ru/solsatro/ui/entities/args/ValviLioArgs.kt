/*
 * Carries the linked-bank-cards screen's inputs as a Parcelable. Five values go out in
 * writeToParcel and come back in the same order in the Parcel constructor; CREATOR hands that
 * constructor to Android.
 */
package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class ValviLioArgs(val uId: String, val balance: Int, val replenishmentAmount: Int, val totalAmount: String, val isReplenishable: Boolean) : Parcelable {

    companion object { @JvmField val CREATOR = ValviLioArgsCreator() }

    /**
     * Reads uId, balance, replenishmentAmount, totalAmount, isReplenishable, matching the write order. A
     * null string is restored as "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readInt() != 0)


    override fun describeContents() = 0

    /**
     * isReplenishable goes out as 1 or 0; the reader takes nonzero as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(uId); writeInt(balance); writeInt(replenishmentAmount); writeString(totalAmount); writeInt(if (isReplenishable) 1 else 0) }


    class ValviLioArgsCreator : Parcelable.Creator<ValviLioArgs> {

        /**
         * Returns an array of nulls of the asked length.
         */
        override fun newArray(size: Int) = arrayOfNulls<ValviLioArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = ValviLioArgs(parcel)

    }

}
