/*
 * Checks the FAQ store and adapter together: FaqRequestAction fills the state from the string
 * resources, and FaqAdapter binds one row whose answer opens and closes on taps. A tap changes the
 * opened flag on the list item itself. The row's views change only after the holder is bound again
 * and pending bindings run.
 */
package ru.solsatro.ui.features.faq

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import faq.FaqAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import datasource.FAQLocalDatasource
import ru.solsatro.R
import ru.solsatro.data.local.repositories.FAQLocalRepository
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.faq.mvi.FAQMiddleware
import ru.solsatro.ui.features.faq.mvi.FAQState
import state.FaqRequestAction
import state.PhoneValidator
import state.StoreAction
import ui.binding.PasswordFieldBinding

/** The FAQ store lists the questions from the string resources; a tap opens and closes a row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun questionsOpenAndCloseOnTap() = runBlocking {
        // The repository runs on its own IO scope; the state is read straight after dispatch
        // inside runBlocking.
        val repository = FAQLocalRepository(FAQLocalDatasource(), CoroutineScope(Job() + Dispatchers.IO))
        val store = BaseStore<FAQState, StoreAction>(FAQState(), PhoneValidator(), listOf(FAQMiddleware(repository)))
        store.dispatch(FaqRequestAction.INSTANCE)
        val list = store.state.value.faqList
        // Twelve questions, each holding a string resource id rather than text.
        assertEquals(12, list.size)
        assertEquals(R.string.faq_question1, list[0].question)

        val adapter = FaqAdapter().apply { faqList = list }
        val parent = FrameLayout(context)
        // The row's binding wraps a faq_item view inflated against a parent it is not attached to.
        val binding = PasswordFieldBinding(null, LayoutInflater.from(context).inflate(R.layout.faq_item, parent, false))
        val holder = adapter.FaqViewHolder(binding)
        adapter.onBindViewHolder(holder, 0)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.faq_question1), binding.subtitleView.text.toString())
        // A closed row hides the answer and shows the closed arrow.
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(R.drawable.ic_closed_arrow, shadowOf(binding.iconView.drawable).createdFromResId)

        binding.subtitleView.performClick()
        // The row is bound again so its views reflect the toggled item.
        adapter.onBindViewHolder(holder, 0)
        binding.executePendingBindings()
        assertTrue(list[0].opened)
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(context.getString(R.string.faq_answer1), binding.titleView.text.toString())
        assertEquals(R.drawable.ic_opened_arrow, shadowOf(binding.iconView.drawable).createdFromResId)

        // The arrow icon toggles the row too, closing it again.
        binding.iconView.performClick()
        adapter.onBindViewHolder(holder, 0)
        binding.executePendingBindings()
        assertFalse(list[0].opened)
        assertEquals(View.GONE, binding.titleView.visibility)
    }
}
