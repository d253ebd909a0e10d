/*
 * Mutable holder of four string fields, each defaulting to an empty string.
 */
package ru.solsatro.ui.entities

import androidx.annotation.Keep

@Keep
data class PinCode(
    var codeString: String = "",
    var firstInputCode: String = "",
    var stateStr: String = "",
    var savedPin:String = ""
)
