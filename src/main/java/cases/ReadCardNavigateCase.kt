package cases

import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.entities.args.TalvoVelArgs

/**
 * Where the read-card screen goes after resuming an open order: the payment page, the card write,
 * or the success screen. (ReadCardMiddleware named it navigation.Destinations: joined here.)
 */
sealed class ReadCardNavigateCase {
    data class PaymentCase(val balanceScreenArgs: PaymentArgs) : ReadCardNavigateCase()
    data class ReplenishmentCase(val args: ReplenishmentArgs) : ReadCardNavigateCase()
    data class TalvoVelCase(val result: TalvoVelArgs) : ReadCardNavigateCase()
}
