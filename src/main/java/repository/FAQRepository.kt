package repository

import model.FAQItem

/** The FAQ questions and answers. */
interface FAQRepository {
    suspend fun getFaqItems(): List<FAQItem>
}
