/*
 * Links two cards, then drives the edit screen through rename, block and delete in turn. After
 * each step the test reads the backend's record, and the list screen must follow it.
 */
package ru.solsatro.e2e.menu

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** A linked card renamed (an empty title refused), blocked and deleted; the stand-in's list follows. */
@RunWith(RobolectricTestRunner::class)
class LinkedCardEditE2ETest {
    @Test
    fun renamedBlockedAndDeleted() = MenuSession().use { s ->
        s.backend.addWalletCard(A, "123456789", 12345, 0)
        s.backend.addWalletCard(B, "987654321", 0, 0)
        s.link(A, "Проездной")
        s.link(B, "Рабочая")
        s.start()
        s.drawer(R.id.linked_cards_dest)

        edit(s, "Рабочая", R.string.rentevia_rename_button)
        val title = s.views { it is EditText }.single() as EditText
        // Confirming with the field as it opens must set the input layout's error; only after that
        // is a title typed.
        s.click(confirm(s))
        s.waitUntil { (s.views { it is TextInputLayout }.single() as TextInputLayout).error != null }
        title.setText("Семейная")
        s.click(confirm(s))
        s.waitUntil { s.destination() == R.id.linked_cards_dest && s.texts().contains("Семейная") }
        // The backend keys linked cards by upper-case sn, so the uids are upper-cased to compare.
        assertEquals(mapOf(A.uppercase() to "Проездной", B.uppercase() to "Семейная"), s.linked())

        edit(s, "Семейная", R.string.rentevia_block_button)
        s.click(confirm(s))
        // Blocking does not show in the list, so the card's isBlocked flag is read from the
        // backend.
        s.waitUntil { s.net.http("GET", "/api/v1/cards/$B", s.key, null)["isBlocked"].asBoolean }

        // The next edit starts from a list row, so the app must be back on the list first.
        s.waitUntil { s.destination() == R.id.linked_cards_dest }
        edit(s, "Проездной", R.string.rentevia_delete_button)
        s.click(confirm(s))
        // Deleting card A must leave B linked, under its new title.
        s.waitUntil { s.linked() == mapOf(B.uppercase() to "Семейная") }
        s.waitUntil { s.destination() == R.id.linked_cards_dest && !s.texts().contains("Проездной") }
        assertTrue(s.texts().contains("Семейная"))
    }

    /** Taps the list row with that title, then the edit screen's button. */
    private fun edit(s: MenuSession, title: String, button: Int) {
        s.row(title)
        s.waitUntil { s.destination() == R.id.rentevia_dest }
        s.click(s.textView(s.context.getString(button)))
    }

    private fun confirm(s: MenuSession) = s.textView(s.context.getString(R.string.rentevia_confirm_button))

    private companion object {
        const val A = "04a1b2c3d4e5f6"
        const val B = "04ffeeddccbbaa"
    }
}
