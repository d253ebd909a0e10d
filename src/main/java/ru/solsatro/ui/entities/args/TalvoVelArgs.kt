/*
 * Wraps the single string replenishedUpOn as a Parcelable so it can be passed between Android
 * components.
 */
package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class TalvoVelArgs(val replenishedUpOn: String) : Parcelable {

    companion object { @JvmField val CREATOR = TalvoVelArgsCreator() }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(replenishedUpOn)


    class TalvoVelArgsCreator : Parcelable.Creator<TalvoVelArgs> {

        override fun newArray(size: Int) = arrayOfNulls<TalvoVelArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = TalvoVelArgs(parcel)

    }

}
