package support

import android.content.Context
import app.cardlist.ui.CardListItem
import app.cardlist.ui.SupportNavigation
import app.mvi.Reducer
import ru.solsatro.R

/** The support screen's reducer; the group titles come from the context's strings. */
class SupportReducer(private val context: Context) : Reducer<SupportState, SupportAction> {

    /** The five category groups, under the codes the seeded categories name. */
    fun groups(): List<CardListItem> = listOf(
        "101" to R.string.support_auth_category,
        "102" to R.string.support_func_category,
        "103" to R.string.support_renew_category,
        "104" to R.string.support_repl_category,
        "105" to R.string.support_social_category
    ).map { (id, title) -> CardListItem.TableItem(id, context.getString(title), emptyList()) }

    override fun reduce(state: SupportState, action: SupportAction): SupportState = when (action) {
        // A group starts the path again; any other row is added in front of the chosen ones.
        is ItemClicked -> if (action.item is CardListItem.TableItem) {
            state.copy(items = listOf(action.item), chosen = listOf(action.item), path = listOf(idOf(action.item)))
        } else {
            val chosen = listOf(action.item) + state.chosen
            state.copy(items = chosen, chosen = chosen, path = state.path + idOf(action.item))
        }
        is SetItems -> state.copy(items = action.items)
        is SetCategories -> state.copy(navigation = SupportNavigation.ToTormeVel(action.categories))
        is ShowError -> state.copy(message = action.message)
        is ShowGlobalError -> state.copy(globalError = action.error)
        is ClearDataAction -> state.copy(message = "", navigation = null, globalError = null)
        // Back from a chosen path returns to the groups; back on the groups leaves the screen.
        is BackPressedAction -> if (state.path.isEmpty()) {
            state.copy(navigation = SupportNavigation.Dismissed.INSTANCE)
        } else {
            state.copy(items = groups(), chosen = emptyList(), path = emptyList())
        }
        else -> state
    }

    private fun idOf(item: CardListItem): String = when (item) {
        is CardListItem.TableItem -> item.id
        is CardListItem.CategoryItem -> item.id
        is CardListItem.CardItem -> item.print
        is CardListItem.SearchCardItem -> item.userCardInput
        is CardListItem.TransactionItem -> item.transactionId
        else -> ""
    }
}
