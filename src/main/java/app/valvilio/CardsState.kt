package app.valvilio

import androidx.annotation.Keep
import app.mvi.MviState
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.ValviLioArgs
import ru.solsatro.ui.entities.recycler_view_items.ValviLioRVItem
import state2.Effect
import state2.Route

/** The linked-bank-cards screen: loading flag, args, the rows, where to go, a message and an error. */
@Keep
data class CardsState(
    val event: Boolean = false,
    val args: ValviLioArgs? = null,
    val items: List<ValviLioRVItem> = emptyList(),
    val route: Route? = null,
    val message: String = "",
    val globalError: Effect? = null,
    val globalErrorInfo: GlobalError = GlobalError("", ""),
) : MviState
