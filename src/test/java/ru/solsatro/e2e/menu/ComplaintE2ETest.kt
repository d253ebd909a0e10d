/*
 * Sends a complaint from support in a signed-in session, choosing a category in the function group
 * and typing a text, and checks the single event the backend logs for it.
 */
package ru.solsatro.e2e.menu

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** A complaint chosen in support (group, category) and sent: its text reaches the stand-in's event log. */
@RunWith(RobolectricTestRunner::class)
class ComplaintE2ETest {
    @Test
    fun complaintSent() = MenuSession().use { s ->
        s.start()
        // Support fills its categories into Room the first time it opens; without this wait the
        // group row would open with no entries.
        s.supportSeeded()
        s.drawer(R.id.complaint_dest)
        val category = s.context.getString(R.string.support_func_category_categ1)
        s.row(s.context.getString(R.string.support_func_category))
        s.row(category)
        s.waitUntil { s.destination() == R.id.tormeVelFragment }
        (s.views { it is EditText }.single() as EditText).setText("Закрывается при чтении карты")
        s.click(s.textView(s.context.getString(R.string.calbefen_send)))
        s.waitUntil { s.events().isNotEmpty() }
        val event = s.events().single()
        assertEquals("PU_COMPLAINT", event["event"].asString)
        // The expected body puts the category first, then its group title, then the typed text
        // after "Жалоба: ", joined by commas without spaces.
        assertEquals("Категории: $category,${s.context.getString(R.string.support_func_category)},Жалоба: Закрывается при чтении карты", event.getAsJsonObject("body")["body"].asString)
    }
}
