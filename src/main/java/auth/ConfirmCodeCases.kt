package auth

import ru.solsatro.ui.entities.args.SignUpArgs

/** The navigation the fragment performs for the state. */
sealed class ConfirmCodeCases {
    object ToBiometry : ConfirmCodeCases()
    object ToBiometryNext : ConfirmCodeCases()
    object ConfirmedEmail : ConfirmCodeCases()
    data class ToSignUp(val args: SignUpArgs) : ConfirmCodeCases()
}
