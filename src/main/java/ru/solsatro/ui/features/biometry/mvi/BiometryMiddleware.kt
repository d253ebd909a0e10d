/*
 * Drives the pin and biometry screen by reacting to BiometryAction values and dispatching
 * follow-up actions to the same store, rather than changing state itself. A start action checks
 * whether weak biometrics or device credential can be used. It also picks a create or enter title
 * depending on whether a pin is saved, and the SetBiometryAvailable that results then starts a
 * version check against the server. Digit and delete actions rebuild the entered code, and a
 * four-digit code goes through isPinValid, which tells first entry, confirmation, match, mismatch
 * and invalid apart. The saved pin, key, auth type and biometry state are read and written through
 * analytics with the Android context.
 */
package ru.solsatro.ui.features.biometry.mvi

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

import app.biometry.BiometryAction
import app.biometry.CancelAction
import app.biometry.BiometryError
import app.biometry.ClearPinAction
import app.biometry.DismissAction
import app.biometry.FetchBiometryAuthType
import app.biometry.InputPinNumber
import app.biometry.NavigateTo
import app.biometry.PinInvalid
import app.biometry.PinMatchingConfirm
import app.biometry.PinMatchingError
import app.biometry.ResetAction
import app.biometry.SaveFirstInput
import app.biometry.SetAppVersion
import app.biometry.SetBiometryAvailable
import app.biometry.StartBiometryAction
import app.biometry.UpdateBiometryUI
import app.biometry.UpdatePinNumber

import app.command.Command
import app.command.PinAction

import app.di.AppInfo

import app.mvi.Middleware
import app.mvi.Store

import app.ui.util.AppUtils

import app.util.CommonUtils

import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.FailureResponse
import ru.solsatro.data.remote.entities.auth.ClientInfoResponse

import biometrics.BiometryStatus
import biometrics.BiometryUtils

import repository.AuthRepository2

/**
 * Only the context of contextHolder is used, to build the BiometricManager; the separate Context
 * resolves string resources and is passed to every storage call on analytics.
 */
class BiometryMiddleware(
    private val repository: AuthRepository2,
    private val contextHolder: BiometryUtils,
    private val versionProvider: AppInfo,
    private val pinCodeValidator: CommonUtils,
    private val analytics: AppUtils,
    private val context: Context,
) : Middleware<BiometryState, BiometryAction> {
    override suspend fun handle(
        action: BiometryAction,
        state: BiometryState,
        store: Store<BiometryState, BiometryAction>
    ) {
        // Any action not listed falls into the empty else branch, so it causes no side effect
        // here.
        when (action) {
            is StartBiometryAction -> {
                val currentState = store.state.value.pinCode
                // A blank saved pin means a pin is being created, so the title asks to create one
                // and deleting is turned off.
                val isCreatePin = currentState.savedPin.isBlank()

                val title =
                    if (isCreatePin) context.getString(R.string.biometry_title_create_pin) else context.getString(
                        R.string.biometry_title_enter_pin
                    )
                val isDeleteEnabled = !isCreatePin

                // Weak biometrics or device credential are accepted
                val status = when (BiometricManager.from(contextHolder.context)
                    .canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)) {
                    // After the comparison with Available only BIOMETRIC_SUCCESS ends as true; for
                    // example BIOMETRIC_ERROR_NONE_ENROLLED maps to NotEnrolled and so gives
                    // false, like any other code.
                    BIOMETRIC_SUCCESS -> BiometryStatus.Available
                    BIOMETRIC_ERROR_NONE_ENROLLED -> BiometryStatus.NotEnrolled
                    else -> BiometryStatus.Unavailable
                } == BiometryStatus.Available

                store.dispatch(SetBiometryAvailable(status, title, isDeleteEnabled))
            }

            is SetBiometryAvailable -> {
                // Because the version request is made when SetBiometryAvailable is handled, it
                // runs only after the availability check has been dispatched.
                fetchAppVersion(store)
            }

            is InputPinNumber -> {
                // The new code is built from the state passed in, before this digit has been
                // dispatched.
                val currentCodeString: String = state.ui.codeString

                val newCodeString = currentCodeString + action.number

                // Four is the pin length: "123" plus 4 gives "1234", which is sent as
                // UpdatePinNumber to be checked, while "12" plus 3 gives "123" and only updates
                // the UI.
                if (newCodeString.length == 4) {
                    // The pin stored on the device goes into UpdatePinNumber with the completed
                    // code.
                    val savedPin = analytics.getSavedPin(context)

                    val title: String = getTitle(store)
                    val isConfirmEnabled: Boolean = isConfirmEnabled(store)
                    val isDeleteEnabled: Boolean = isDeleteEnabled(store)
                    val uiState = UpdatePinNumber(
                        newCodeString,
                        title,
                        isConfirmEnabled,
                        isDeleteEnabled,
                        savedPin,
                    )
                    store.dispatch(uiState)
                    store.dispatch(UpdateBiometryUI())

                } else {
                    val title: String = getTitle(store)
                    // Passing the digit as newInput makes confirm false and delete true, since a
                    // digit has just been typed.
                    val isConfirmEnabled: Boolean =
                        isConfirmEnabled(store, action.number.toString())
                    val isDeleteEnabled: Boolean =
                        isDeleteEnabled(store, action.number.toString())
                    val uiState = UpdateBiometryUI(
                        newCodeString,
                        isConfirmEnabled,
                        isDeleteEnabled,
                        title
                    )
                    store.dispatch(uiState)
                }
            }

            is UpdatePinNumber -> {
                // isPinValid reads the code from pinCode in store.state.value, not from ui.
                isPinValid(store)
            }

            is ResetAction -> {
                val currentCodeString = store.state.value.ui.codeString
                // Deleting drops the last digit, so "123" becomes "12"; with nothing entered a
                // null code string is sent along with the recomputed button flags.
                if (currentCodeString.isNotEmpty()) {
                    val deleteCodeString = currentCodeString.substring(
                        startIndex = 0,
                        endIndex = currentCodeString.length - 1
                    )
                    store.dispatch(
                        UpdateBiometryUI(
                            deleteCodeString,
                            isConfirmEnabled(store),
                            isDeleteEnabled(store),
                            null,
                        )
                    )
                } else {
                    store.dispatch(
                        UpdateBiometryUI(
                            null,
                            isConfirmEnabled(store),
                            isDeleteEnabled(store),
                            null,
                        )
                    )
                }
            }

            is DismissAction -> {
                // SetAppVersion carries true only when the installed version equals last_version
                // from the server; this flag chooses Command.Start, otherwise Command.Stop.
                store.dispatch(
                    NavigateTo(
                        if (state.isAppCurrentVersion) Command.Start.INSTANCE else Command.Stop.INSTANCE
                    )
                )
            }

            is CancelAction -> {
                // Cancelling wipes the stored key and pin and resets the stored biometry state and
                // auth type before navigating with Command.Reset.
                analytics.saveKey(null, context)
                analytics.savePin(null, context)
                analytics.saveBiometryState("SET_AUTH_TYPE", context)
                analytics.saveAuthType("WELCOME_START", context)
                store.dispatch(NavigateTo(Command.Reset.INSTANCE))
            }

            is FetchBiometryAuthType -> {
                // The chosen auth type is stored by its enum name, then the pin input is cleared.
                analytics.saveBiometryState(action.biometryAuthTypes.name, context)
                store.dispatch(ClearPinAction.INSTANCE)
            }

            else -> {}
        }
    }


    /**
     * Each Return outcome dispatches one action: the version match flag on success, or
     * BiometryError with a retry button label otherwise.
     */
    private suspend fun fetchAppVersion(store: Store<BiometryState, BiometryAction>) {
        when (val response: Return<ClientInfoResponse> = repository.fetchClientInfo()) {
            is Return.Success<ClientInfoResponse> -> {
                val latestVersion: String = response.data.last_version
                store.dispatch(SetAppVersion(versionProvider.appVersion == latestVersion))
            }

            is Return.Failure<ClientInfoResponse> -> {
                // A Failure carries a message from the server response, shown as is; an Error has
                // none, so a generic fetch error string is used.
                val errorMessage = response.fail.message
                val btnText = context.getString(R.string.error_btn_try_again)
                store.dispatch(
                    BiometryError(
                        errorMessage,
                        btnText
                    )
                )
            }

            is Return.Error<ClientInfoResponse> -> {
                val errorMessage = context.getString(R.string.error_data_fetch)
                val btnText = context.getString(R.string.error_btn_try_again)
                store.dispatch(
                    BiometryError(
                        errorMessage,
                        btnText
                    )
                )
            }
        }
    }

    // Enabled only without new input, with a saved pin and exactly one entered digit
    private fun isConfirmEnabled(
        store: Store<BiometryState, BiometryAction>,
        newInput: String? = null
    ): Boolean {
        // Example: with a saved pin and codeString "5", a call without newInput gives true; any
        // non-null newInput gives false whatever the state.
        val state = store.state.value
        return when {
            newInput != null -> {
                false
            }

            state.pinCode.savedPin.isNotEmpty() && state.ui.codeString.length == 1 -> {
                true
            }

            else -> false
        }
    }

    private fun isDeleteEnabled(
        store: Store<BiometryState, BiometryAction>,
        newInput: String? = null
    ): Boolean {
        // The branches reduce to true whenever newInput is given or more than one digit is
        // entered, else false; for example "7" without newInput gives false and "78" gives true.
        val state = store.state.value
        return when {
            state.ui.codeString.length > 1 -> true
            state.ui.codeString.length == 1 && newInput != null -> true
            newInput != null -> true
            newInput == null -> false
            else -> false
        }
    }

    private suspend fun isPinValid(store: Store<BiometryState, BiometryAction>) {
        val state = store.state.value

        // Any failure while checking the pin counts as an invalid pin
        val result = try {
            // The create-pin cases are tested first while savedPin is empty. For example, a first
            // entry 1234 gives PinEntered("1234"); entering 1234 again with firstInputCode "1234"
            // gives Clear, and 1235 gives Submit.
            when {
                state.pinCode.savedPin.isEmpty() && state.pinCode.firstInputCode.isEmpty() -> PinAction.PinEntered(
                    state.pinCode.codeString
                )

                state.pinCode.savedPin.isEmpty() && state.pinCode.codeString == state.pinCode.firstInputCode -> PinAction.Clear.INSTANCE
                state.pinCode.savedPin.isEmpty() && state.pinCode.codeString != state.pinCode.firstInputCode -> PinAction.Submit.INSTANCE
                // Once a pin is saved, an equal code yields Delete, which dismisses the screen;
                // any other code yields Back and a PinInvalid message.
                state.pinCode.codeString == state.pinCode.savedPin -> PinAction.Delete.INSTANCE
                else -> PinAction.Back.INSTANCE
            }
        } catch (e: Exception) {
            PinAction.Back.INSTANCE
        }

        when (result) {
            is PinAction.PinEntered -> {
                // The first entry is sent in SaveFirstInput together with the title that asks for
                // confirmation.
                store.dispatch(
                    SaveFirstInput(
                        context.getString(R.string.biometry_title_confirm_pin),
                        result.inputPin
                    )
                )
            }

            is PinAction.Clear -> {
                // A confirmed new pin is stored from firstInputCode along with the auth type and
                // biometry state, and the confirmation carries the pin read back from storage.
                analytics.saveAuthType("AUTH_BIOMETRY", context)
                analytics.savePin(state.pinCode.firstInputCode, context)
                analytics.saveBiometryState("SET_AUTH_TYPE", context)
                store.dispatch(
                    PinMatchingConfirm(
                        context.getString(R.string.biometry_title_enter_pin),
                        analytics.getSavedPin(context),
                    )
                )
            }

            is PinAction.Delete -> {
                store.dispatch(DismissAction.INSTANCE)
            }

            is PinAction.Submit -> {
                store.dispatch(
                    PinMatchingError(context.getString(R.string.error_pin_code_matching))
                )
            }

            is PinAction.Back -> {
                store.dispatch(
                    PinInvalid(context.getString(R.string.error_pin_code_invalid))
                )
            }
        }
    }

    private fun getTitle(store: Store<BiometryState, BiometryAction>): String {
        val state = store.state.value
        // Order decides the title: a saved pin outside the error case asks to enter it, a first
        // input outside registration asks to confirm, a saved pin in the error case gets an empty
        // title, and anything else asks to create a pin.
        return when {
            state.pinCode.savedPin.isNotBlank() && !state.ui.isErrorCase -> {
                context.getString(R.string.biometry_title_enter_pin)
            }

            state.pinCode.firstInputCode.isNotBlank() && !state.isRegister -> {
                context.getString(R.string.biometry_title_confirm_pin)
            }

            state.pinCode.savedPin.isNotBlank() -> {
                ""
            }

            else -> context.getString(R.string.biometry_title_create_pin)
        }
    }
}
