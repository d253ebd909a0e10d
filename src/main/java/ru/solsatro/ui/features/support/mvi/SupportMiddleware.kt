/*
 * Handles the support screen's actions by turning item clicks and screen-show events into
 * repository reads and dispatches of SetItems, SetCategories, ShowError or ShowGlobalError back
 * into the store. A click moves down one step at a time: a table item lists the saved categories
 * of its group, and a category item either rebuilds the category list or lists the cards linked to
 * it. A card item looks up the card by print and then loads its transaction list by serial number.
 * The categories live in SupportRepository and are seeded once by LoadCategories, so that must run
 * before a table click can list anything. ScreenShown looks at the items already in state and
 * replays the step that built them.
 */
package ru.solsatro.ui.features.support.mvi

import android.content.Context
import app.cardlist.ui.CardListItem
import app.mvi.Middleware
import app.mvi.Store
import app.util.CommonUtils
import models.Category
import history.HistoryReducer
import history.PrintValidation
import repository.CardRepositoryApi
import repository.SupportRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.local.room.entities.SupportCategories
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import ru.solsatro.ui.entities.GlobalError
import support.ItemClicked
import support.LoadCategories
import support.ScreenShown
import support.SetCategories
import support.SetItems
import support.ShowError
import support.ShowGlobalError
import support.SupportAction
import support.SupportState

/**
 * The repository serves card and order lookups, categoryStore holds the seeded categories,
 * dateFormatter formats transaction dates and context resolves every shown string.
 */
class SupportMiddleware(
    val repository: CardRepositoryApi,
    val validator: HistoryReducer,
    val categoryStore: SupportRepository,
    val dateFormatter: CommonUtils,
    val context: Context
) : Middleware<SupportState, SupportAction> {

    /**
     * Each branch runs its suspend calls inline and reports only by dispatching new actions, so
     * the store sees their results in the order they are dispatched. Action and item types with no
     * branch here leave the state unchanged.
     */
    override suspend fun handle(
        action: SupportAction,
        state: SupportState,
        store: Store<SupportState, SupportAction>
    ) {
        when (action) {
            is ItemClicked -> {
                when (val item = action.item) {
                    is CardListItem.TableItem -> {
                        // The table item's id is used as the group code, matched against each
                        // saved category's group, so a table item with id "103" lists the
                        // categories with ids "10" to "17" once they are seeded.
                        getCategoryStageList(
                            group = item.id,
                            store
                        )
                    }
                    is CardListItem.CategoryItem -> {
                        // The first element of path picks the branch, and first() throws on an
                        // empty path. Values other than the five listed fall through and do
                        // nothing.
                        when (state.path.first()) {
                            "101", "102", "105" -> {
                                // For these groups a category click does not load cards; it turns
                                // the current items into a category list.
                                updateSupportItems(store)
                            }
                            "103", "104" -> {
                                // For groups 103 and 104 the clicked category's linked cards
                                // replace the items; a null list leaves them as they are.
                                storeGalvaRen(item.galvaRen, store)
                            }
                        }
                    }
                    is CardListItem.CardItem -> {
                        // A card click starts the two-step chain: card info by print, then
                        // transactions by the returned serial number.
                        fetchCardInfo(item.print, store)
                    }
                    is CardListItem.SearchCardItem -> {
                        // validatePrint dispatches its own error and returns null on bad input, so
                        // the ?.let skips the fetch in that case.
                        validatePrint(
                            print = item.userCardInput,
                            store
                        )?.let {
                            fetchCardInfo(it, store)
                        }
                    }
                    is CardListItem.TransactionItem,
                    is CardListItem.PlaceholderItem -> updateSupportItems(store)
                }
            }
            is LoadCategories -> {
                // The categories are seeded only once
                if (categoryStore.hasCategories()) return

                // There are 45 entries with ids "1" to "45": group 101 holds ids 1 to 4, 102 holds
                // 5 to 9, 103 holds 10 to 17, 104 holds 18 to 25 and 105 holds 26 to 45. The group
                // codes are the same ones tested against path. Texts are resolved from context
                // when seeding runs, so the stored text is in the language active at that moment.
                val cats = arrayOf(
                    SupportCategories(
                        "1", "101", context.getString(R.string.support_auth_category_categ1)
                    ),
                    SupportCategories(
                        "2", "101", context.getString(R.string.support_auth_category_categ2)
                    ),
                    SupportCategories(
                        "3", "101", context.getString(R.string.support_auth_category_categ3)
                    ),
                    SupportCategories(
                        "4", "101", context.getString(R.string.support_auth_category_categ4)
                    ),
                    SupportCategories(
                        "5", "102", context.getString(R.string.support_func_category_categ1)
                    ),
                    SupportCategories(
                        "6", "102", context.getString(R.string.support_func_category_categ2)
                    ),
                    SupportCategories(
                        "7", "102", context.getString(R.string.support_func_category_categ3)
                    ),
                    SupportCategories(
                        "8", "102", context.getString(R.string.support_func_category_categ4)
                    ),
                    SupportCategories(
                        "9", "102", context.getString(R.string.support_func_category_categ5)
                    ),
                    SupportCategories(
                        "10", "103", context.getString(R.string.support_renew_category_categ1)
                    ),
                    SupportCategories(
                        "11", "103", context.getString(R.string.support_renew_category_categ2)
                    ),
                    SupportCategories(
                        "12", "103", context.getString(R.string.support_renew_category_categ3)
                    ),
                    SupportCategories(
                        "13", "103", context.getString(R.string.support_renew_category_categ4)
                    ),
                    SupportCategories(
                        "14", "103", context.getString(R.string.support_renew_category_categ5)
                    ),
                    SupportCategories(
                        "15", "103", context.getString(R.string.support_renew_category_categ6)
                    ),
                    SupportCategories(
                        "16", "103", context.getString(R.string.support_renew_category_categ7)
                    ),
                    SupportCategories(
                        "17", "103", context.getString(R.string.support_renew_category_categ8)
                    ),
                    SupportCategories(
                        "18", "104", context.getString(R.string.support_repl_category_categ1)
                    ),
                    SupportCategories(
                        "19", "104", context.getString(R.string.support_repl_category_categ2)
                    ),
                    SupportCategories(
                        "20", "104", context.getString(R.string.support_repl_category_categ3)
                    ),
                    SupportCategories(
                        "21", "104", context.getString(R.string.support_repl_category_categ4)
                    ),
                    SupportCategories(
                        "22", "104", context.getString(R.string.support_repl_category_categ5)
                    ),
                    SupportCategories(
                        "23", "104", context.getString(R.string.support_repl_category_categ6)
                    ),
                    SupportCategories(
                        "24", "104", context.getString(R.string.support_repl_category_categ7)
                    ),
                    SupportCategories(
                        "25", "104", context.getString(R.string.support_repl_category_categ8)
                    ),
                    SupportCategories(
                        "26", "105", context.getString(R.string.support_social_category_categ1)
                    ),
                    SupportCategories(
                        "27", "105", context.getString(R.string.support_social_category_categ2)
                    ),
                    SupportCategories(
                        "28", "105", context.getString(R.string.support_social_category_categ3)
                    ),
                    SupportCategories(
                        "29", "105", context.getString(R.string.support_social_category_categ4)
                    ),
                    SupportCategories(
                        "30", "105", context.getString(R.string.support_social_category_categ5)
                    ),
                    SupportCategories(
                        "31", "105", context.getString(R.string.support_social_category_categ6)
                    ),
                    SupportCategories(
                        "32", "105", context.getString(R.string.support_social_category_categ7)
                    ),
                    SupportCategories(
                        "33", "105", context.getString(R.string.support_social_category_categ8)
                    ),
                    SupportCategories(
                        "34", "105", context.getString(R.string.support_social_category_categ9)
                    ),
                    SupportCategories(
                        "35", "105", context.getString(R.string.support_social_category_categ10)
                    ),
                    SupportCategories(
                        "36", "105", context.getString(R.string.support_social_category_categ11)
                    ),
                    SupportCategories(
                        "37", "105", context.getString(R.string.support_social_category_categ12)
                    ),
                    SupportCategories(
                        "38", "105", context.getString(R.string.support_social_category_categ13)
                    ),
                    SupportCategories(
                        "39", "105", context.getString(R.string.support_social_category_categ14)
                    ),
                    SupportCategories(
                        "40", "105", context.getString(R.string.support_social_category_categ15)
                    ),
                    SupportCategories(
                        "41", "105", context.getString(R.string.support_social_category_categ16)
                    ),
                    SupportCategories(
                        "42", "105", context.getString(R.string.support_social_category_categ17)
                    ),
                    SupportCategories(
                        "43", "105", context.getString(R.string.support_social_category_categ18)
                    ),
                    SupportCategories(
                        "44", "105", context.getString(R.string.support_social_category_categ19)
                    ),
                    SupportCategories(
                        "45", "105", context.getString(R.string.support_social_category_categ20)
                    )
                )

                // The categories are only saved here; this branch dispatches nothing, so the shown
                // items do not change until a later click reads them.
                categoryStore.saveCategories(cats.toList())
            }
            is ScreenShown -> {
                // With no items nothing is replayed.
                if (state.items.isNotEmpty()) {
                    when (val item = state.items.first()) {
                        is CardListItem.TableItem -> {
                            store.dispatch(LoadCategories)
                        }
                        is CardListItem.CategoryItem -> {
                            // This replays a click on the last item, not the first, so the branch
                            // taken depends on that item's type; for example, a CardItem in last
                            // place reloads its transactions.
                            store.dispatch(
                                ItemClicked(state.items.last())
                            )
                        }
                        is CardListItem.CardItem,
                        is CardListItem.SearchCardItem -> {
                            // A lone item does nothing. When the second one is a category,
                            // its linked cards are shown again.
                            val next = state.items.drop(1).firstOrNull()
                            // The item after a leading card or search item is checked; if it is a
                            // category, its linked cards replace the whole list, the leading item
                            // included.
                            if (next is CardListItem.CategoryItem) {
                                storeGalvaRen(next.galvaRen, store)
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds category list items from the saved categories whose group equals the given code. The
     * destructuring skips the first component and compares the second, which is the group passed
     * second when seeding. The result is empty if seeding has not run or no group matches.
     */
    suspend fun checkCategoryId(group: String): List<CardListItem> {
        return categoryStore.getCategories()
            .filter { (_, categoryGroup) -> categoryGroup == group }
            .map {
                // The category's id and text become the item's first two arguments, and both list
                // arguments are left empty.
                CardListItem.CategoryItem(
                    it.categoryId,
                    it.categoryText,
                    emptyList(),
                    emptyList()
                )
            }
            .toList()
    }

    /**
     * Lists the categories of one group and shows them in place of the current items.
     */
    suspend fun getCategoryStageList(
        group: String,
        store: Store<SupportState, SupportAction>,
    ) {
        val items = checkCategoryId(group)
        store.dispatch(
            SetItems(items)
        )
    }

    suspend fun storeGalvaRen(
        list: List<GalvaRenResponse>?,
        store: Store<SupportState, SupportAction>,
    ) {
        // A null list dispatches nothing, while an empty list dispatches SetItems with no items
        // and so clears the screen.
        if (list != null) {
            val items: MutableList<CardListItem> = mutableListOf()
            list.forEach {
                // Missing print, sn or title are replaced with fixed placeholder text, so every
                // card item gets three non-null strings.
                items.add(
                    CardListItem.CardItem(
                        it.print ?: "Empty print",
                        it.sn ?: "Empty sn",
                        it.title ?: "Empty title",
                    )
                )
            }

            store.dispatch(SetItems(items))
        }
    }

    suspend fun updateSupportItems(
        store: Store<SupportState, SupportAction>,
    ) {
        // Reads the store's current state rather than the state passed to handle, so it sees items
        // set by any dispatch that ran earlier.
        val state = store.state.value
        // Each item becomes a Category holding one of its text fields; types with no case map to
        // null and are dropped, keeping order. For example, a TableItem titled "A", a
        // PlaceholderItem and a CardItem with sn "X" give two categories: "A" and "X".
        val items = state.items.map {
            when (it) {
                is CardListItem.CardItem -> {
                    Category(it.sn)
                }
                is CardListItem.CategoryItem -> {
                    Category(it.title)
                }
                is CardListItem.TableItem -> {
                    Category(it.title)
                }
                is CardListItem.SearchCardItem -> {
                    Category(it.userCardInput)
                }
                is CardListItem.TransactionItem -> {
                    Category(it.transactionId)
                }
                else -> null
            }
        }.filterNotNull()

        store.dispatch(
            SetCategories(items)
        )
    }

    /**
     * Loads the orders for one card serial number and shows them as transaction items, or shows a
     * full-screen error.
     */
    suspend fun fetchTransactionList(
        sn: String,
        store: Store<SupportState, SupportAction>,
    ) {
        when (val result = repository.getOrderList(
            OrderListBody(sn)
        )) {
            is Return.Success -> {
                // The rows sit in the data field of the response body, which is itself the success
                // value's data.
                val items = result.data.data.map {
                    // The amount is divided by 100; if it is an integer type the division
                    // truncates, so 12345 gives 123.
                    CardListItem.TransactionItem(
                        it.transaction_id,
                        it.amount / 100,
                        it.cardUid,
                        dateFormatter.formatDate(it.date),
                        it.status
                    )
                }
                store.dispatch(SetItems(items))
            }
            is Return.Failure -> {
                // Only status 401 gets its own message and button; any other failure code shows
                // the generic message.
                when (result.fail.code) {
                    401 -> {
                        store.dispatch(
                            ShowGlobalError(
                                GlobalError(
                                    context.getString(R.string.error_incorrect_token),
                                    context.getString(R.string.error_btn_auth_again)
                                )
                            )
                        )
                    }
                    else -> {
                        store.dispatch(
                            ShowGlobalError(
                                GlobalError(
                                    context.getString(R.string.error_something_wrong),
                                    context.getString(R.string.error_btn_try_again)
                                )
                            )
                        )
                    }
                }
            }
            is Return.Error -> {
                // A call that fails without a response gets the same generic message as an
                // unlisted failure code.
                store.dispatch(
                    ShowGlobalError(
                        GlobalError(
                            context.getString(R.string.error_something_wrong),
                            context.getString(R.string.error_btn_try_again)
                        )
                    )
                )
            }
        }
    }

    suspend fun fetchCardInfo(
        print: String,
        store: Store<SupportState, SupportAction>,
    ) {
        // The card's serial number from this lookup is needed to load its transactions, so both
        // calls run in sequence and only a success reaches the second.
        when (val res = repository.getCardInfoByPrint(print)) {
            is Return.Success -> {
                fetchTransactionList(res.data.sn, store)
            }
            is Return.Failure -> {
                // The failure's message is shown as it came back, with no local text.
                store.dispatch(
                    ShowError(res.fail.message)
                )
            }
            is Return.Error -> {
                store.dispatch(
                    ShowError(context.getString(R.string.error_data_fetch))
                )
            }
        }
    }

    /**
     * Returns the input unchanged when it passes, or null after dispatching an error for it.
     */
    suspend fun validatePrint(
        print: String?,
        store: Store<SupportState, SupportAction>,
    ): String? {
        // A print must be a number of 8 or 9 digits; a missing print or any other length counts as empty
        val validated: PrintValidation = try {
            if (print != null && print.length in 8..9) {
                // The parse only checks that the text is numeric and its result is dropped; nine
                // digits at most (999999999) always fit in an Int, so a digits-only string of
                // valid length never overflows.
                print.toInt()
                // The original string is kept, so leading zeros survive: "01234567" is returned as
                // it was. "1234567" counts as empty and "12ab5678" as invalid.
                PrintValidation.Valid(print)
            } else {
                PrintValidation.Empty
            }
        } catch (e: NumberFormatException) {
            PrintValidation.Invalid
        }
        return if (validated is PrintValidation.Valid) {
            validated.value
        } else {
            // Each failure kind is mapped to its own message string before it is shown.
            val resId = if (validated == PrintValidation.Empty) {
                R.string.error_card_empty_value
            } else if (validated == PrintValidation.Invalid) {
                R.string.error_card_invalid_value
            } else 0

            store.dispatch(
                ShowError(context.getString(resId))
            )
            null
        }
    }
}
