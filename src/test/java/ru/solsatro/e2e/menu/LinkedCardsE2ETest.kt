/*
 * Covers adding the card just read from the linked-cards screen: a title already in use is refused
 * and nothing is linked, while a new title links the card. A second test links the read card in
 * advance and expects no add button.
 */
package ru.solsatro.e2e.menu

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.stubs.ShadowMifareClassic

/** The linked cards from the drawer; the card just read added under a title (a repeated title refused). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class LinkedCardsE2ETest {
    @Test
    fun listedAndTheReadCardAdded() = MenuSession().use { s ->
        s.backend.addWalletCard(UID, "123456789", 12345, 0)
        s.backend.addWalletCard(OTHER, "987654321", 0, 0)
        s.link(OTHER, "Рабочая")
        s.start()
        // The card read here is the one the add dialog links.
        s.tapCard(UID)
        s.drawer(R.id.linked_cards_dest)
        assertEquals(R.id.linked_cards_dest, s.destination())
        s.waitUntil { s.texts().containsAll(listOf("Рабочая", OTHER.uppercase())) }

        s.click(s.views { it.contentDescription == s.context.getString(R.string.linked_cards_add_button) }.single())
        val title = s.views { it is EditText }.single() as EditText
        val confirm = s.textView(s.context.getString(R.string.linked_cards_dialog_confirm))
        title.setText("Рабочая")
        s.click(confirm)
        // The repeated title "Рабочая" must produce the repeat-title error, and the backend must
        // still hold only the earlier link.
        s.waitUntil { (s.views { it is TextInputLayout }.single() as TextInputLayout).error == s.context.getString(R.string.linked_cards_dialog_error_repeat_title) }
        assertEquals(1, s.linked().size)

        title.setText("Школьная")
        s.click(confirm)
        // The read card's uid appears upper-cased in the list, as the backend keeps it.
        s.waitUntil { s.texts().containsAll(listOf("Рабочая", "Школьная", UID.uppercase())) }
        assertEquals(mapOf(OTHER.uppercase() to "Рабочая", UID.uppercase() to "Школьная"), s.linked())
        // No EditText left means the dialog closed after the successful add.
        assertTrue(s.views { it is EditText }.isEmpty())
    }

    /** The card just read, linked earlier (the app sends its uid in lower case, the server keeps it in upper): not offered again. */
    @Test
    fun anAlreadyLinkedCardIsNotOfferedAgain() = MenuSession().use { s ->
        s.backend.addWalletCard(UID, "123456789", 12345, 0)
        // link() sends the uid in lower case; the list must still match this link to the read
        // card.
        s.link(UID, "Школьная")
        s.start()
        s.tapCard(UID)
        s.drawer(R.id.linked_cards_dest)
        s.waitUntil { s.texts().contains("Школьная") }
        assertTrue(s.views { it.contentDescription == s.context.getString(R.string.linked_cards_add_button) }.isEmpty())
    }

    private companion object {
        const val UID = "04a1b2c3d4e5f6"
        const val OTHER = "04ffeeddccbbaa"
    }
}
