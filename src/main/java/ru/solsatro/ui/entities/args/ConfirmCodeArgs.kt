package ru.solsatro.ui.entities.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The phone login passes serverPhone, token and code only; sign-up and e-mail confirmation
 * also pass the e-mail (and device key), which makes them e-mail cases.
 */
@Keep data class ConfirmCodeArgs(val isChangeEmail: Boolean = false, val serverPhone: Long = 0, val email: String? = null, val deviceKey: String? = null, val token: String, val code: String) : Parcelable {

    val phone get() = serverPhone

    fun isLoginCase() = email == null

    companion object { @JvmField val CREATOR = ConfirmCodeArgsCreator() }

    /**
     * Reads the fields in writeToParcel's order; email and deviceKey stay nullable, a null token
     * or code comes back as "".
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString() ?: "", parcel.readString() ?: "")


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeInt(if (isChangeEmail) 1 else 0); writeLong(serverPhone); writeString(email); writeString(deviceKey); writeString(token); writeString(code) }


    class ConfirmCodeArgsCreator : Parcelable.Creator<ConfirmCodeArgs> {

        override fun newArray(size: Int) = arrayOfNulls<ConfirmCodeArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = ConfirmCodeArgs(parcel)

    }

}
