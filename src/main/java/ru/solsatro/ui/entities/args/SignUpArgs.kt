/*
 * Bundles a key and a phone number as a Parcelable so they can travel between Android components
 * and be rebuilt through CREATOR.
 */
package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class SignUpArgs(val key: String, val phone: Long) : Parcelable {

    companion object { @JvmField val CREATOR = SignUpArgsCreator() }

    /**
     * Must read a string then a long, mirroring writeToParcel; a null key is read back as empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readLong())


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(key); writeLong(phone) }


    class SignUpArgsCreator : Parcelable.Creator<SignUpArgs> {

        override fun newArray(size: Int) = arrayOfNulls<SignUpArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = SignUpArgs(parcel)

    }

}
