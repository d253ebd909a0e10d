package support

import androidx.annotation.Keep
import app.cardlist.ui.CardListItem
import app.cardlist.ui.SupportNavigation
import app.mvi.MviState
import ru.solsatro.ui.entities.GlobalError

/**
 * items: the rows shown; right after a choice, the chosen rows, latest first (what the middleware
 * turns into complaint categories and replays when the screen is shown again).
 * path: the ids of the chosen rows in the order chosen; its first entry is the group code.
 * chosen: the chosen rows, latest first.
 */
@Keep
data class SupportState(
    val internetStatus: Boolean = false,
    val items: List<CardListItem> = emptyList(),
    val path: List<String> = emptyList(),
    val chosen: List<CardListItem> = emptyList(),
    val globalError: GlobalError? = null,
    val message: String = "",
    val navigation: SupportNavigation? = null
) : MviState
