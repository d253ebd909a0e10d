/*
 * Turns each biometry action into a new BiometryState and keeps the pin pad's ui and the pinCode
 * record in step. StartBiometryAction is the only branch that reads from outside its action, and
 * it raises isLoading until SetAppVersion or BiometryError lowers it. Creating a pin runs through
 * SaveFirstInput, which holds the first entry, and then PinMatchingConfirm or PinMatchingError.
 * ShowPinAction clears both entries so the pin is entered from the start. biometryNavigation holds
 * a destination that StartBiometryAction, ClearPinAction and RetryAction reset to null, and any
 * other action returns the state unchanged.
 */
package app.biometry

import android.content.Context
import app.command.Command
import app.mvi.Reducer
import app.ui.util.AppUtils
import ru.solsatro.R
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes
import ru.solsatro.ui.features.biometry.mvi.BiometryState

/**
 * The biometry store's reducer. It reads the saved pin and the chosen auth type from preferences
 * when the screen starts; everything else comes from the actions.
 */
class StoreDispatcher(
    private val appUtils: AppUtils,
    private val context: Context
) : Reducer<BiometryState, BiometryAction> {

    /**
     * Every branch copies the state, so fields an action does not name keep their values.
     * UpdateBiometryUI treats null as "keep": with codeString "12" and the rest null, both
     * ui.codeString and pinCode.codeString become "12", while the flags and description stay.
     * UpdatePinNumber instead overwrites all four ui fields and savedPin. StartBiometryAction
     * gives a null auth type when the preference is absent, but a stored string that names no
     * BiometryAuthTypes constant makes valueOf throw. BiometryError with no buttonTitle gives a
     * GlobalError with empty button text.
     */
    override fun reduce(state: BiometryState, action: BiometryAction): BiometryState = when (action) {
        is StartBiometryAction -> state.copy(
            isLoading = true,
            pinCode = state.pinCode.copy(savedPin = appUtils.getSavedPin(context)),
            biometryAuthTypes = context.getSharedPreferences("biometry_prefs", Context.MODE_PRIVATE)
                .getString("biometry_prefs", null)?.let { BiometryAuthTypes.valueOf(it) },
            biometryError = null,
            biometryNavigation = null
        )

        is SetBiometryAvailable -> state.copy(
            isBiometryAvailable = action.biometryStatus,
            ui = state.ui.copy(
                description = action.description,
                isFingerPrintVisibility = action.isFingerPrintVisibility
            )
        )

        is SetAppVersion -> state.copy(isLoading = false, isAppCurrentVersion = action.isAppCurrentVersion)

        is BiometryError -> state.copy(
            isLoading = false,
            biometryError = GlobalError(action.description, action.buttonTitle ?: "")
        )

        // A null field leaves the current value as it is.
        is UpdateBiometryUI -> state.copy(
            ui = state.ui.copy(
                codeString = action.codeString ?: state.ui.codeString,
                isFingerPrintVisibility = action.isFingerPrintVisibility ?: state.ui.isFingerPrintVisibility,
                isBackspaceVisibility = action.isBackspaceVisibility ?: state.ui.isBackspaceVisibility,
                description = action.description ?: state.ui.description
            ),
            pinCode = state.pinCode.copy(codeString = action.codeString ?: state.pinCode.codeString)
        )

        is UpdatePinNumber -> state.copy(
            ui = state.ui.copy(
                codeString = action.codeString,
                description = action.description,
                isFingerPrintVisibility = action.isFingerPrintVisibility,
                isBackspaceVisibility = action.isBackspaceVisibility
            ),
            pinCode = state.pinCode.copy(codeString = action.codeString, savedPin = action.savedPin)
        )

        // The first entry of a new pin waits for its repeat; reset offers to start over.
        is SaveFirstInput -> state.copy(
            ui = state.ui.copy(description = action.description, isErrorCase = false, isResetPassVisibility = true),
            pinCode = state.pinCode.copy(firstInputCode = action.firstInputCode)
        )

        is PinMatchingError -> state.copy(
            ui = state.ui.copy(description = action.description, isErrorCase = action.isErrorCase)
        )

        is PinInvalid -> state.copy(
            ui = state.ui.copy(description = action.description, isErrorCase = action.isErrorCase)
        )

        is PinMatchingConfirm -> state.copy(
            ui = state.ui.copy(description = action.description, isErrorCase = false, isResetPassVisibility = false),
            pinCode = state.pinCode.copy(firstInputCode = "", savedPin = action.savedPin),
            biometryNavigation = action.navigation
        )

        // Reset: the new pin is entered again from its first entry.
        is ShowPinAction -> state.copy(
            ui = state.ui.copy(
                description = context.getString(R.string.biometry_title_create_pin),
                codeString = "",
                isErrorCase = false,
                isResetPassVisibility = false
            ),
            pinCode = state.pinCode.copy(codeString = "", firstInputCode = "")
        )

        is FetchBiometryAuthType -> state.copy(biometryAuthTypes = action.biometryAuthTypes)

        is ClearPinAction -> state.copy(
            ui = state.ui.copy(codeString = ""),
            pinCode = state.pinCode.copy(codeString = ""),
            biometryNavigation = null
        )

        is NavigateTo -> state.copy(biometryNavigation = action.biometryNavigation)

        // The fingerprint button opens the system prompt again.
        is ExitAction -> state.copy(biometryNavigation = Command.Cancel.INSTANCE)

        // The prompt ended with an error: the pin pad stays, the prompt is not reopened.
        is RetryAction -> state.copy(biometryAuthTypes = null, biometryNavigation = null)

        else -> state
    }
}
