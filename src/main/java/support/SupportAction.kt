package support

import app.cardlist.ui.CardListItem
import app.mvi.Action
import models.Category
import ru.solsatro.ui.entities.GlobalError

/** The support screen's actions. */
sealed interface SupportAction : Action

/** The screen is shown: the categories are seeded if the list starts at the groups. */
object ScreenShown : SupportAction

/** Seeds the support categories into Room, once. */
object LoadCategories : SupportAction

/** Clears the shown message and the pending navigation. */
object ClearDataAction : SupportAction

/** One step back along the chosen path; from the groups, the screen is left. */
object BackPressedAction : SupportAction

/** A row was chosen. */
data class ItemClicked(val item: CardListItem) : SupportAction

/** The rows offered after the chosen path. */
data class SetItems(val items: List<CardListItem>) : SupportAction

/** The chosen path as complaint categories: opens the complaint screen. */
data class SetCategories(val categories: List<Category>) : SupportAction

data class ShowError(val message: String) : SupportAction

data class ShowGlobalError(val error: GlobalError) : SupportAction
