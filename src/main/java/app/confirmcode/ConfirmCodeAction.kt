/*
 * Defines the closed set of actions the confirm-code store accepts. Because the class is sealed, a
 * when over it can be exhaustive. Payload-free actions are singleton objects, and the others are
 * data classes compared by value.
 */
package app.confirmcode

import app.mvi.Action
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import entities.ConfirmCodeNavigation

/**
 * Every action of the confirm-code store: what the screen asks for and what the middleware reports.
 */
sealed class ConfirmCodeAction : Action {
    data class SetArgs(val args: ConfirmCodeArgs) : ConfirmCodeAction()
    data class Description(val text: String) : ConfirmCodeAction()
    object EmailValid : ConfirmCodeAction()
    object EmailInvalid : ConfirmCodeAction()
    /**
     * The entered code may arrive as null.
     */
    data class CodeEntered(val code: String?) : ConfirmCodeAction()
    object ConfirmEmail : ConfirmCodeAction()
    object Resend : ConfirmCodeAction()
    data class TokenReceived(val token: String) : ConfirmCodeAction()
    data class ShowError(val message: String) : ConfirmCodeAction()
    data class Navigate(val navigation: ConfirmCodeNavigation) : ConfirmCodeAction()
    object StartTimer : ConfirmCodeAction()
    /**
     * The remaining time arrives as a ready-formatted string, not a number.
     */
    data class TimerTick(val time: String) : ConfirmCodeAction()
    object StopTimer : ConfirmCodeAction()
    object Reset : ConfirmCodeAction()
}
