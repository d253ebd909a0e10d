package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Also stored as JSON (Gson) in the open_order preference and read back from it.
 */
@Keep data class PaymentArgs(val uId: String, val balance: Int, val replenishmentAmount: Int, val totalAmount: String, val transactionId: String, val url: String, val isReplenishable: Boolean, val isSBP: Boolean = false) : Parcelable {

    companion object { @JvmField val CREATOR = PaymentArgsCreator() }

    /**
     * Reads the fields in writeToParcel's order. A null string is restored as "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0, parcel.readInt() != 0)


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(uId); writeInt(balance); writeInt(replenishmentAmount); writeString(totalAmount); writeString(transactionId); writeString(url)
        writeInt(if (isReplenishable) 1 else 0); writeInt(if (isSBP) 1 else 0) }


    class PaymentArgsCreator : Parcelable.Creator<PaymentArgs> {

        override fun newArray(size: Int) = arrayOfNulls<PaymentArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = PaymentArgs(parcel)

    }

}
