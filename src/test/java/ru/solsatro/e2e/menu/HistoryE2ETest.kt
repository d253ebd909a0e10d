/*
 * Seeds two wallet cards and three orders on the backend, reads one card and opens history from
 * the bottom bar. Only that card's orders may be listed, with paid and unpaid ones told apart by
 * sign and colour.
 */
package ru.solsatro.e2e.menu

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.stubs.ShadowMifareClassic

/** The history from the bottom bar shows the orders of the card just read; APPROVED as successful. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class HistoryE2ETest {
    @Test
    fun ordersOfTheCurrentCard() = MenuSession().use { s ->
        s.backend.addWalletCard(UID, "123456789", 12345, 0)
        s.backend.addWalletCard("04ffeeddccbbaa", "987654321", 0, 0)
        // order() posts the amount in kopecks (rubles times 100) and approves it when paid, so the
        // read card gets one APPROVED and one CREATED order.
        s.order(UID, 500, paid = true)
        s.order(UID, 300, paid = false)
        s.order("04ffeeddccbbaa", 700, paid = true)
        s.start()
        s.tapCard(UID)

        s.click(s.activity.bottomNavView.findViewById<View>(R.id.history_dest))
        assertEquals(R.id.history_dest, s.destination())
        s.waitUntil { s.texts().containsAll(listOf("+ 500 ₽", "300 ₽")) }
        // The 700 order belongs to the other card.
        assertFalse(s.texts().any { it.contains("700") })
        val color = { text: String -> (s.textView(text) as TextView).currentTextColor }
        assertEquals(s.context.getColor(R.color.emerald), color("+ 500 ₽"))
        assertEquals(s.context.getColor(R.color.sunset_orange), color("300 ₽"))
    }

    private companion object {
        const val UID = "04a1b2c3d4e5f6"
    }
}
