package navigation

import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.entities.args.TalvoVelArgs

/** Where the payment screen goes once the order is paid: writing the card, or the success screen. */
sealed class PaymentNavigateCase {
    data class Replenishment(val args: ReplenishmentArgs) : PaymentNavigateCase()
    data class Successful(val args: TalvoVelArgs) : PaymentNavigateCase()
}
