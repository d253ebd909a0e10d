/*
 * Reduces history events into HistoryState copies, setting loading on init and clearing it on
 * results, errors and idle. The class also acts as an OkHttp CookieJar that sends and stores no
 * cookies, and as a Gson ObjectConstructor that returns a new TreeSet on each call.
 * setViewVisibility rewrites a view's internal flags field through reflection. The resolved Field
 * is cached in companion state shared by every instance.
 */
package history

import android.util.Log
import android.view.View

import history2.InitArgs
import history2.FetchHistoryList
import history2.HistoryEvent
import history2.HistoryError
import history2.HistoryIdle
import history2.OrderHistoryList
import history2.ShowHistory

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import java.lang.reflect.Field
import java.util.TreeSet

import app.mvi.Reducer

import ru.solsatro.ui.features.history.mvi.HistoryState

import com.google.gson.internal.ObjectConstructor

class HistoryReducer : Reducer<HistoryState, HistoryEvent>, CookieJar, ObjectConstructor<Any> {

    override fun reduce(
        state: HistoryState,
        action: HistoryEvent
    ): HistoryState =
        when (action) {
            is InitArgs -> {
                state.copy(
                    isLoading = true
                )
            }
            is ShowHistory -> {
                state.copy(
                    isLoading = false,
                    historyList = action.historyList
                )
            }
            is FetchHistoryList -> {
                // Only the uid is recorded; the loading flag keeps its current value.
                state.copy(
                    cardUid = action.uid
                )
            }
            is HistoryError -> {
                state.copy(
                    isLoading = false,
                    errorCase = action.errorCase,
                    errorDesc = action.errorDesc,
                    errorBtTitle = action.errorBtTitle
                )
            }
            is OrderHistoryList -> {
                state.copy(
                    orderList = action.orderList
                )
            }
            is HistoryIdle -> {
                // Resets uid, both lists and errorCase, but errorDesc and errorBtTitle keep their
                // last values.
                state.copy(
                    cardUid = "",
                    historyList = listOf(),
                    orderList = listOf(),
                    isLoading = false,
                    errorCase = null
                )
            }
            else -> state
        }

    /**
     * Every request goes out with an empty cookie list, and saveFromResponse discards what servers
     * send.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = listOf()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit

    /**
     * A TreeSet sorts by natural ordering, so elements later added to it must be mutually
     * Comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    fun setViewVisibility(view: View, visibility: Int) {
        // The lookup runs at most once: the resolved flag is set even when the field is missing,
        // and later calls then do nothing past the null check.
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldResolved = true
        }
        if (viewFlagsField != null) {
            // An access failure is swallowed, leaving the view's flags unchanged.
            try {
                val viewFlags: Int = viewFlagsField?.getInt(view) ?: 0
                // Replaces the visibility bits of the view flags with the given visibility.
                viewFlagsField?.setInt(view, visibility or (viewFlags and 12.inv()))
            } catch (e: IllegalAccessException) {

            }
        }
    }

    companion object {

        /**
         * These companion fields cache the reflective lookup for all instances of the class.
         */
        var viewFlagsField: Field? = null;
        var viewFlagsFieldResolved = false;
    }
}
