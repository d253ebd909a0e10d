/*
 * Carries one card's data between screens as a Parcelable. A Parcel holds no field names, so
 * writeToParcel and the Parcel constructor must list the same fields in the same order and with
 * the same types. CREATOR hands that constructor to Android.
 */
package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.solsatro.data.remote.entities.card.Fee

@Keep data class CardArgs(val uId: String, val print: String, val balance: Int, val activeTo: String, val isReplenishedCard: Boolean, val fee: Fee, val typeIconResId: String, val slotNumber: Int, val cardType: String = "", val expiryDate: String = "", val amount: Int = 0) : Parcelable {

    companion object { @JvmField val CREATOR = CardArgsCreator() }

    /**
     * Reads the fields in writeToParcel's order; fee travels as its feeType and value. A null
     * string is restored as "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readString() ?: "", parcel.readInt() != 0,
        Fee(parcel.readString() ?: "", parcel.readInt()), parcel.readString() ?: "", parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())


    override fun describeContents() = 0

    /**
     * The Boolean goes out as 1 or 0, and the reader takes any nonzero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(uId); writeString(print); writeInt(balance); writeString(activeTo); writeInt(if (isReplenishedCard) 1 else 0)
        // A new field must be appended here and read at the same place in the constructor;
        // otherwise every later read is shifted.
        writeString(fee.feeType); writeInt(fee.value); writeString(typeIconResId); writeInt(slotNumber); writeString(cardType); writeString(expiryDate); writeInt(amount) }


    class CardArgsCreator : Parcelable.Creator<CardArgs> {

        /**
         * Returns an array of nulls of the asked length.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = CardArgs(parcel)

    }

}
