/*
 * Immutable state of the biometry feature, exposed as an MviState; every field has a default, so
 * BiometryState() is the starting state and later states come from data-class copies.
 */
package ru.solsatro.ui.features.biometry.mvi

import androidx.annotation.Keep
import app.command.Command
import app.mvi.MviState
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.PinCode
import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes
import ru.solsatro.ui.features.biometry.domain.BiometryUIState

@Keep
data class BiometryState(
    val ui:                       BiometryUIState = BiometryUIState(),
    val pinCode:                  PinCode = PinCode(),
    val isLoading:                Boolean = false,
    val isBiometryAvailable:      Boolean = false,
    val isAppCurrentVersion:      Boolean = false,
    val biometryAuthTypes:        BiometryAuthTypes? = null,
    val isRegister:               Boolean = false,
    val biometryError:            GlobalError? = null,
    val biometryNavigation:       Command? = null
) : MviState
