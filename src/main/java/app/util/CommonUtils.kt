/*
 * Reduces edit-screen actions into new copies of GalvaRenEditState and formats timestamps for
 * display. Its companion gathers static helpers: range-checked system-property reads, coroutine
 * job checks and task resumption, okio socket stream wrappers, Gson error-body parsing, LiveData
 * observation, Hilt component lookup, list and map sizing, and padding of animator sets. The
 * reducer is pure: every branch builds a copy, so calls can be made in any order without shared
 * state. The only mutable shared value is the companion's public thread field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import androidx.savedstate.SavedStateRegistryOwner

import app.functions.Transform
import app.mvi.Reducer
import app.ui.util.ScrollTarget

import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine

import com.google.gson.Gson

import kotlinx.coroutines.internal.Symbol

import androidx.lifecycle.Observer

import kotlinx.coroutines.internal.DispatchedContinuation

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

import okhttp3.ResponseBody


import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

import java.io.Closeable
import java.io.IOException
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.collections.EmptyList
import kotlin.coroutines.CoroutineContext

import kotlin.coroutines.Continuation

import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases.LEAVE_SCREEN
import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases.CLEAR_ERROR_CASE
import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases.CLEAR_DIALOG_ARGS
import rentevia.mvi.ClearData
import rentevia.mvi.InitArgs
import rentevia.mvi.GalvaRenEditAction
import rentevia.mvi.NavigateTo
import rentevia.mvi.OnConfirmTap
import rentevia.mvi.SetOperation
import rentevia.mvi.ShowError
import rentevia.mvi.UpdateGalvaRenListSuccess

import garlafen.GalvaRenEditUi

import kotlin.collections.ArrayAsCollection

import ru.solsatro.R
import ru.solsatro.data.remote.entities.FailureResponse
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState

import containers.EmptyContainerFactory

/**
 * Each branch returns a copy of the incoming state and never mutates it, and any action not
 * matched falls to the else branch and comes back unchanged.
 */
open class CommonUtils : Reducer<GalvaRenEditState, GalvaRenEditAction>, EmptyContainerFactory {
    override fun reduce(
        state: GalvaRenEditState,
        action: GalvaRenEditAction
    ): GalvaRenEditState = when (action) {
        is InitArgs -> {
            // A null print or title is replaced by fixed placeholder text, so later UI never sees
            // nulls there, while sn is passed through as given.
            state.copy(
                linkedCardResponse = GalvaRenResponse(
                    action.galvaRenResponse.print ?: "Не задан",
                    action.galvaRenResponse.sn,
                    action.galvaRenResponse.title ?: "Нет названия"
                ),
                position = action.position,
                oldLinkedCardList = action.oldGalvaRenList
            )
        }

        is SetOperation -> {
            // Starts loading; UpdateGalvaRenListSuccess ends it.
            state.copy(
                ui = GalvaRenEditUi.copy(state.ui, "", true, false, "", 13),
                linkedCardOperation = action.linkedCardOperation
            )
        }

        is OnConfirmTap -> {
            // Consumes the pending navigation, which stays null until the next NavigateTo sets it
            // again.
            state.copy(galvaRenEditNavigateCases = null)
        }

        is UpdateGalvaRenListSuccess -> {
            // Flips the loading argument back to false, stores the new list and drops any pending
            // navigation.
            state.copy(
                galvaRenEditNavigateCases = null,
                newLinkedCardList = action.newGalvaRenList,
                ui = GalvaRenEditUi.copy(state.ui, "", false, false, "", 13)
            )
        }

        is NavigateTo -> {
            // Dialog title and edit-text visibility come from the action, with loading off and the
            // error text emptied.
            state.copy(
                galvaRenEditNavigateCases = action.galvaRenEditNavigateCases,
                ui = GalvaRenEditUi.copy(state.ui, action.dialogTitle, false, action.isEditTextVisible, "", 10)
            )
        }

        is ShowError -> {
            // Only the error-message slot is filled; the title stays empty, loading is off and the
            // edit text is hidden.
            state.copy(ui = GalvaRenEditUi.copy(state.ui, "", false, false, action.errorMessage, 7))
        }

        is ClearData -> when (action.clearCases) {
            // Resets the dialog-related fields but keeps errorCase and globalError as they are.
            CLEAR_DIALOG_ARGS -> {
                state.copy(
                    ui = GalvaRenEditUi(),
                    linkedCardOperation = null,
                    newLinkedCardList = null,
                    galvaRenEditNavigateCases = null
                )
            }

            // Clears only the error fields, and globalError becomes a GlobalError of two empty
            // strings rather than null.
            CLEAR_ERROR_CASE -> {
                state.copy(
                    errorCase = null,
                    globalError = GlobalError("", "")
                )
            }

            // Combines both clears above: dialog fields and error fields are all reset in one
            // copy.
            LEAVE_SCREEN -> {
                state.copy(
                    ui = GalvaRenEditUi(),
                    linkedCardOperation = null,
                    newLinkedCardList = null,
                    galvaRenEditNavigateCases = null,
                    errorCase = null,
                    globalError = GlobalError("", "")
                )
            }
        }

        else -> state
    }

    /**
     * Each call returns a new LinkedHashMap, so entries keep insertion order and no map is shared
     * between callers.
     */
    override fun create(): Any = LinkedHashMap<Any?, Any?>()

    /**
     * Parses an ISO-8601 timestamp with milliseconds and a zone offset (pattern letter X) and
     * re-renders it as time then day, abbreviated month and year. The month name follows the
     * default locale and the output follows the default time zone. Any parse failure, or any other
     * exception, yields an empty string instead.
     */
    open fun formatDate(date: String): String = try {
        // Formatters are created on each call because SimpleDateFormat keeps mutable state and
        // cannot be shared across threads.
        val parseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
        val outputFormat = SimpleDateFormat("HH:mm, dd MMM yyyy", Locale.getDefault())
        outputFormat.format(parseFormat.parse(date) as Date)
    } catch (e: Exception) {
        ""
    }

    open fun scrollTo(target: ScrollTarget, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var thread: Thread? = null

        @JvmField
        val NAVIGATOR_NAME_ATTRS = intArrayOf(android.R.attr.name)

        @JvmField
        val FRAGMENT_NAME_ATTRS = intArrayOf(android.R.attr.name)

        @JvmField
        val NAV_HOST_ATTRS = intArrayOf(R.attr.defaultNavHost)

        @JvmField
        val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

        @JvmField
        val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

        @JvmField
        val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

        @JvmField
        val SEALED = Symbol("SEALED")

        /**
         * Shared Incomplete objects with no handler list; this one and EMPTY_ACTIVE differ only in
         * isActive.
         */
        @JvmField
        val EMPTY_NEW: Incomplete = object : Incomplete { override val isActive = false; override val list = null }

        @JvmField
        val EMPTY_ACTIVE: Incomplete = object : Incomplete { override val isActive = true; override val list = null }

        @JvmField
        val NO_DECISION = Symbol("NO_DECISION")

        /**
         * okio's Socket.sink(): one timeout that closes the socket guards both the stream and the
         * returned sink.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun sink(socket: Socket): Sink = socket.sink()

        /**
         * Counterpart of sink(socket) for reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun source(socket: Socket): Source = socket.source()

        /**
         * An absent property, or one a security manager forbids reading, returns defaultValue
         * without any range check. A present value that is not a Long, such as an empty string,
         * throws. A value outside minValue..maxValue also throws: with range 1..10, "0" fails
         * while "10" passes.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            val value = systemProp(propertyName) ?: return defaultValue
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // A context without a Job never throws. The check uses isActive, so a completed job
            // throws here just as a cancelled one does.
            val job = context.get(Job.Key)
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun parseFailureResponse(body: ResponseBody): FailureResponse {
            val mapper = Gson()
            // Gson's fromJson(Reader, Class) reads the value and checks the document was fully consumed.
            val value = mapper.fromJson(body.charStream(), FailureResponse::class.java)
            // The non-null assertion throws if the body was empty.
            return value!!
        }

        @JvmStatic
        fun observe(data: LiveData<Any?>, owner: LifecycleOwner, onChanged: Transform<Any?, Any?>) {
            // The value returned by apply is discarded; only its side effects matter.
            data.observe(owner, Observer { onChanged.apply(it) })
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
            // The owner is stored as a view tag under the saved-state registry owner id, and
            // passing null overwrites any earlier owner.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun systemProp(propertyName: String): String? = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            // A security manager may forbid reading properties
            null
        }

        /**
         * A present value is never replaced by the default: parseBoolean gives true only for
         * "true" in any case, and any other text gives false.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Boolean): Boolean =
            systemProp(propertyName)?.let { java.lang.Boolean.parseBoolean(it) } ?: defaultValue

        /**
         * Widened to Long so the shared range check runs once, then narrowed; since maxValue is an
         * Int, toInt is exact. The default minimum of 1 rejects zero and negative values.
         */
        @JvmStatic
        fun systemProp(
            propertyName: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int = systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        /**
         * Any present value must be at least 1.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long): Long =
            systemProp(propertyName, defaultValue, 1L, Long.MAX_VALUE)

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Reads a raw Result value: only a Failure wrapper rethrows its stored exception, and any
         * other value, including null, counts as success.
         */
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        /**
         * Keeps only the first entry in the map's iteration order, so extra entries are dropped
         * and an empty map makes next() throw NoSuchElementException.
         */
        @JvmStatic
        fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> {
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        /**
         * attachToRoot is false, so the parent only supplies layout params and the caller must add
         * the view itself.
         */
        @JvmStatic
        fun inflateView(layoutId: Int, parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        /**
         * Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
         * same object is skipped here.
         */
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: Transform<Any?, Any?>?) {
            // The transform wins when present; its result is cast to CharSequence?, so a non-text
            // result throws ClassCastException. A null element is appended as "null" per the
            // Appendable contract, and a Char uses the char overload instead of building a string.
            when {
                transform != null -> appendable.append(transform.apply(element) as CharSequence?)
                element == null || element is CharSequence -> appendable.append(element as CharSequence?)
                element is Char -> appendable.append(element)
                else -> appendable.append(element.toString())
            }
        }

        @JvmStatic
        fun buffer(sink: Sink): BufferedSink = sink.buffer()

        @JvmStatic
        fun buffer(source: Source): BufferedSource = source.buffer()

        @JvmStatic
        fun cancel(context: CoroutineContext) {
            // No Job in the context means nothing happens, and the null cause makes the job use
            // its default cancellation exception.
            context.get(Job.Key)?.cancel(null)
        }

        @JvmStatic
        fun check(condition: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only when the check fails, so passing holds no formatting
            // cost.
            if (!condition) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun closeFinally(closeable: Closeable, cause: Throwable?) {
            // With no earlier failure, an exception from close propagates to the caller.
            if (cause == null) {
                closeable.close()
            } else {
                // With an earlier failure, a close exception is attached to it as suppressed and
                // swallowed, so the caller's original exception stays primary.
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    addSuppressed(cause, closeException)
                }
            }
        }

        /**
         * Produces the wrapper that throwOnFailure recognises and rethrows.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Any = Result.Failure(exception)

        /**
         * Unwraps component managers recursively until a GeneratedComponent is reached: a manager
         * holding a manager holding a component takes two recursive calls. type.cast throws
         * ClassCastException when the component is not of the requested type.
         */
        @JvmStatic
        fun <T> findComponent(holder: Any, type: Class<T>): T {
            if (holder is GeneratedComponent) {
                return type.cast(holder)
            }
            if (holder !is GeneratedComponentManager<*>) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        holder.javaClass,
                        GeneratedComponent::class.java,
                        GeneratedComponentManager::class.java
                    )
                )
            }
            return findComponent(holder.generatedComponent(), type)
        }

        /**
         * An empty list gives -1.
         */
        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun isGetsockNameError(e: AssertionError): Boolean =
            e.cause != null && (e.message?.contains("getsockname failed") ?: false)

        @JvmStatic
        fun isOneOrTwo(value: Int): Boolean = value == 1 || value == 2

        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

        /**
         * No arguments give the shared EmptyList; otherwise asList wraps the vararg array as a
         * fixed-size view without copying.
         */
        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else EmptyList

        /**
         * Returns a capacity that holds expectedSize entries under the 0.75 load factor without
         * resizing. For example, 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and a negative size is
         * returned as is.
         */
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = when {
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            // 1073741824 is the largest power of two that fits in an Int
            expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

        @JvmStatic
        fun <T> mutableListOf(vararg elements: T): MutableList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

        /**
         * Empty and one-element lists are swapped for compact immutable forms; any larger list is
         * returned as the same instance.
         */
        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> = when (list.size) {
            0 -> EmptyList
            1 -> singletonListOf(list[0])
            else -> list
        }

        /**
         * The passed list is modified: a padding animator is inserted at index 0 before the set is
         * built. Example: A with delay 100 and duration 200 and B with delay 0 and duration 250
         * give a total of max(300, 250) = 300, so the padding runs for 300. An empty list gives a
         * padding of duration 0.
         */
        @JvmStatic
        fun playTogether(animatorSet: AnimatorSet, animators: MutableList<Animator>) {
            var totalDuration = 0L
            for (i in 0 until animators.size) {
                val animator = animators[i]
                totalDuration = maxOf(totalDuration, animator.startDelay + animator.duration)
            }
            // An empty animator stretches the set to the longest child's delay plus duration
            val fix: Animator = ValueAnimator.ofInt(0, 0)
            fix.duration = totalDuration
            animators.add(0, fix)
            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun resume(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            // The state is taken once, and the exception and success result are both read from
            // that same snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            if (undispatched) {
                // The undispatched path requires a DispatchedContinuation; any other delegate
                // throws ClassCastException here.
                val dispatched = delegate as DispatchedContinuation<Any?>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                // Installs the continuation's thread-context elements on the current thread before
                // resuming and returns the previous values for later restoration.
                val oldValue = updateThreadContext(context, countOrElement)
                // Only when something was installed is there an undispatched completion that may
                // take over restoring the thread context.
                val undispatchedCompletion: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                // The finally block restores the thread context even if resumeWith throws.
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // When clearThreadContext returns false, the old values are not restored here.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // The dispatched path hands the result straight to the delegate without touching
                // thread context.
                delegate.resumeWith(result)
            }
        }
    }
}
