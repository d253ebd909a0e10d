/*
 * Opens the FAQ from the drawer and taps two questions. It checks that each answer shows only
 * while its question is expanded, and that expanding or collapsing one question leaves the other
 * as it was.
 */
package ru.solsatro.e2e.menu

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** The FAQ from the drawer; a question opens its answer and closes it again. */
@RunWith(RobolectricTestRunner::class)
class FaqE2ETest {
    @Test
    fun questionsOpenAndClose() = MenuSession().use { s ->
        s.start()
        s.drawer(R.id.faq_dest)
        assertTrue(s.destination() == R.id.faq_dest)
        val (q1, a1, q2, a2) = listOf(R.string.faq_question1, R.string.faq_answer1, R.string.faq_question2, R.string.faq_answer2)
            .map { s.context.getString(it) }
        s.waitUntil { s.texts().containsAll(listOf(q1, q2)) }
        // Both answers start collapsed.
        assertFalse(s.texts().contains(a1) || s.texts().contains(a2))

        s.click(s.textView(q1))
        s.waitUntil { s.texts().contains(a1) }
        s.click(s.textView(q2))
        s.waitUntil { s.texts().containsAll(listOf(a1, a2)) }
        // Tapping the first question again hides only its answer; the second stays open.
        s.click(s.textView(q1))
        s.waitUntil { !s.texts().contains(a1) }
        assertTrue(s.texts().contains(a2))
    }
}
