/*
 * Answers FaqRequestAction by loading entries from FAQRepository, copying each into an FAQItem,
 * and dispatching the resulting list back to the store as ShowFaqList; every other action is
 * ignored.
 */
package ru.solsatro.ui.features.faq.mvi

import app.mvi.Middleware
import app.mvi.Store
import repository.FAQRepository
import model.FAQItem
import state.FaqRequestAction
import state.ShowFaqList
import state.StoreAction

class FAQMiddleware(
    private val faqRepository: FAQRepository
) : Middleware<FAQState, StoreAction> {


    /**
     * Suspends until the repository returns; an empty result still dispatches ShowFaqList with an
     * empty list.
     */
    private suspend fun setRVItem(store: Store<FAQState, StoreAction>) {
        val faqList =
            faqRepository.getFaqItems().map {
                FAQItem(
                    question = it.question,
                    answer = it.answer,
                )
            }

        store.dispatch(ShowFaqList(faqList))
    }

    override suspend fun handle(
        action: StoreAction,
        state: FAQState,
        store: Store<FAQState, StoreAction>
    ) {
        when (action) {
            is FaqRequestAction -> {
                setRVItem(store)
            }
            else -> return
        }
    }


}
