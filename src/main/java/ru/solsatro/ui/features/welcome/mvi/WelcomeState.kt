/*
 * Immutable welcome-screen state holding a loading flag, an optional access-code response, an
 * error message and a server phone.
 */
package ru.solsatro.ui.features.welcome.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse

@Keep
data class WelcomeState(
    val isLoading: Boolean = false,
    val accessCodeResponse: AccessCodeResponse? = null,
    val errorMsg: String = "",
    val serverPhone: Long = 0
) : MviState
