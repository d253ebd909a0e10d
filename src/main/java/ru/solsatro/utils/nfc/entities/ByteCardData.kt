/*
 * Holds a card's uid and balance as raw bytes and passes them between Android components as a
 * Parcelable. Both arrays are written and read in the same order, uid then balance, and a null
 * array read back becomes an empty one.
 */
package ru.solsatro.utils.nfc.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ByteCardData(
    val uId: ByteArray,
    val balance: ByteArray
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createByteArray() ?: ByteArray(0),
        parcel.createByteArray() ?: ByteArray(0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(uId)
        parcel.writeByteArray(balance)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ByteCardData?> {

        override fun createFromParcel(parcel: Parcel): ByteCardData? {
            return ByteCardData(parcel)
        }

        override fun newArray(size: Int): Array<ByteCardData?>? {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // contentToString prints the bytes themselves rather than the array's identity.
        return "ByteCardData(uId=${uId.contentToString()}, balance=${balance.contentToString()})"
    }
}
