package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** What the confirm-code screen needs: the phone or e-mail being confirmed and the server's token and code. */
@Keep data class ConfirmCodeArgs(
    val isChangeEmail: Boolean = false,
    val phone: Long = 0,
    val email: String? = null,
    val deviceKey: String? = null,
    val token: String,
    val code: String
) : Parcelable {

    companion object { @JvmField val CREATOR = ConfirmCodeArgsCreator() }

    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readLong(), parcel.readString(), parcel.readString(),
        parcel.readString() ?: "", parcel.readString() ?: "")

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isChangeEmail) 1 else 0); writeLong(phone); writeString(email); writeString(deviceKey); writeString(token); writeString(code)
    }

    class ConfirmCodeArgsCreator : Parcelable.Creator<ConfirmCodeArgs> {

        override fun newArray(size: Int) = arrayOfNulls<ConfirmCodeArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = ConfirmCodeArgs(parcel)

    }
}
