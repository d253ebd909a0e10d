package entities

import ru.solsatro.ui.entities.args.SignUpArgs

/** Where a confirmed code leads: PIN set-up, sign-up for a new user, or back after an e-mail. */
sealed class ConfirmCodeNavigation {
    object Home : ConfirmCodeNavigation()
    data class SignUp(val args: SignUpArgs) : ConfirmCodeNavigation()
    object Back : ConfirmCodeNavigation()
}
