/*
 * Passes a user id, balance, replenishment amount and transaction id between Android components as
 * a Parcelable, written by writeToParcel and rebuilt through CREATOR.
 */
package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class ReplenishmentArgs(val uId: String, val balance: Int, val replenishmentAmount: Int, val transactionId: String) : Parcelable {

    companion object { @JvmField val CREATOR = ReplenishmentArgsCreator() }

    /**
     * Reads in the exact order writeToParcel writes (string, int, int, string); reordering either
     * side shifts every later field. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString() ?: "")


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(uId); writeInt(balance); writeInt(replenishmentAmount); writeString(transactionId) }


    class ReplenishmentArgsCreator : Parcelable.Creator<ReplenishmentArgs> {

        override fun newArray(size: Int) = arrayOfNulls<ReplenishmentArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = ReplenishmentArgs(parcel)

    }

}
