/*
 * Walks support's replenishment category down to a linked card's transactions. Cards are listed by
 * printed number, and choosing one lists only its orders, paid or unpaid. Choosing a transaction
 * opens the complaint form carrying it, while cancelling at the transactions returns to the
 * category groups.
 */
package ru.solsatro.e2e.menu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** Support for a replenishment: a category, the linked card found by its printed number, its transactions, one chosen or the choice cancelled. */
@RunWith(RobolectricTestRunner::class)
class SupportE2ETest {
    @Test
    fun cardTransactionsAndCategory() = MenuSession().use { s ->
        s.backend.addWalletCard(A, "12345678", 12345, 0)
        s.backend.addWalletCard(B, "987654321", 0, 0)
        s.link(A, "Проездной")
        s.link(B, "Рабочая")
        s.order(A, 500, paid = true)
        s.order(B, 700, paid = true)
        // The unpaid order's id is kept because the form must show it once it is chosen.
        val unpaid = s.order(B, 300, paid = false)
        openTheReplenishmentCards(s)
        s.waitUntil { s.texts().containsAll(listOf("12345678", "987654321")) }
        s.row("987654321")
        s.waitUntil { s.texts().any { it.contains("700") } && s.texts().any { it.contains("300") } }
        // A's 500 order must not be among B's transactions.
        assertFalse(s.texts().any { it.contains("500") })
        s.row("300")
        s.waitUntil { s.destination() == R.id.tormeVelFragment }
        val chosen = listOf(unpaid, B.uppercase(), R.string.support_repl_category_categ1, R.string.support_repl_category)
            .map { if (it is Int) s.context.getString(it) else it }
        // filter keeps screen order, so the form must show the id, the upper-case uid, the
        // category and the group in exactly this order.
        assertEquals(chosen, s.texts().filter { it in chosen })
    }

    @Test
    fun cancelUnderTheTransactionsGoesBackToTheGroups() = MenuSession().use { s ->
        s.backend.addWalletCard(B, "987654321", 0, 0)
        s.link(B, "Рабочая")
        s.order(B, 700, paid = true)
        openTheReplenishmentCards(s)
        s.row("987654321")
        s.waitUntil { s.texts().any { it.contains("700") } }
        s.click(s.textView(s.context.getString(R.string.support_bt_cancel)))
        s.waitUntil { s.texts().contains(s.context.getString(R.string.support_repl_category)) }
        // Cancel stays on the complaint destination, back at the group list.
        assertEquals(R.id.complaint_dest, s.destination())
    }

    /** Opens the app, then support's replenishment category, whose first entry lists the linked cards. */
    private fun openTheReplenishmentCards(s: MenuSession) {
        s.start()
        // supportSeeded leaves support for the read-card screen, so support is opened again from
        // the drawer.
        s.supportSeeded()
        s.drawer(R.id.complaint_dest)
        s.row(s.context.getString(R.string.support_repl_category))
        s.row(s.context.getString(R.string.support_repl_category_categ1))
    }

    private companion object {
        const val A = "04a1b2c3d4e5f6"
        const val B = "04ffeeddccbbaa"
    }
}
