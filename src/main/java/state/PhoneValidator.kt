package state

import app.mvi.Reducer
import ru.solsatro.ui.features.faq.mvi.FAQState

/**
 * The FAQ store's reducer (MiddlewareStore's FAQ constructor). WelcomeMiddleware is handed one
 * too and calls none of its members.
 */
class PhoneValidator : Reducer<FAQState, StoreAction> {

    override fun reduce(state: FAQState, action: StoreAction): FAQState = when (action) {
        is FaqRequestAction -> state.copy(isLoading = true)
        is ShowFaqList -> state.copy(isLoading = false, faqList = action.faqList)
        else -> state
    }
}
