/*
 * Supplies a fixed list of twelve FAQ entries, each pairing a question string resource with its
 * answer resource, built in the IO scope's coroutine context.
 */
package ru.solsatro.data.local.repositories

import datasource.FAQLocalDatasource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.FAQItem
import ru.solsatro.R
import repository.FAQRepository

class FAQLocalRepository(private val faqLocalDatasource: FAQLocalDatasource, private val scopeIo: CoroutineScope) : FAQRepository {
    /**
     * The caller suspends while the list is built on the scope's context, so it is freshly created
     * on every call rather than cached.
     */
    override suspend fun getFaqItems(): List<FAQItem> = withContext(scopeIo.coroutineContext) {
        // Question N is always paired with answer N, and the list keeps this order.
        listOf(
            FAQItem(R.string.faq_question1, R.string.faq_answer1),
            FAQItem(R.string.faq_question2, R.string.faq_answer2),
            FAQItem(R.string.faq_question3, R.string.faq_answer3),
            FAQItem(R.string.faq_question4, R.string.faq_answer4),
            FAQItem(R.string.faq_question5, R.string.faq_answer5),
            FAQItem(R.string.faq_question6, R.string.faq_answer6),
            FAQItem(R.string.faq_question7, R.string.faq_answer7),
            FAQItem(R.string.faq_question8, R.string.faq_answer8),
            FAQItem(R.string.faq_question9, R.string.faq_answer9),
            FAQItem(R.string.faq_question10, R.string.faq_answer10),
            FAQItem(R.string.faq_question11, R.string.faq_answer11),
            FAQItem(R.string.faq_question12, R.string.faq_answer12)
        )
    }
}
