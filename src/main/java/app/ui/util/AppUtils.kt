/*
 * A grab bag of shared helpers in one singleton. It holds attribute-id arrays and shared empty
 * arrays, range and null checks whose exceptions are trimmed so the trace starts at the caller,
 * and binary searches. It also wraps SharedPreferences reads and writes, each of which keeps its
 * own file name, and it is the reducer for the sign-up screen's state. The rest starts coroutines,
 * converts coroutine results, builds Bundles and finds navigation controllers or bottom-sheet
 * behaviors by walking up views, fragments and destinations.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.appcompat.widget.WithHint
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.mvi.Action
import app.mvi.MviState
import app.mvi.Reducer
import app.signup.events.Idle
import app.signup.events.InitArgs
import app.signup.events.NavigateToConfirmCode
import app.signup.events.Registration
import app.signup.events.ShowErrorMessage
import app.signup.events.SignUpEvent
import app.signup.events.TextChangedAction
import app.signup.events.Validation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.ShapePath
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import ru.solsatro.R
import ru.solsatro.ui.features.sign_up.mvi.SignUpState
import ru.solsatro.utils.guideUtils.GuideCases
import text.StringBuilders

public object AppUtils : Reducer<MviState, Action> {
	val coordinatorLayoutAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)
	val coordinatorLayoutChildAttrs = intArrayOf(android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline)
	/**
	 * Shared zero-length arrays, so callers that need an empty result don't have to allocate one
	 * each time.
	 */
	val emptyObjectArray = arrayOfNulls<Any>(0)
	val emptyIntArray = intArrayOf()
	val recyclerViewAttrs = intArrayOf(android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd)
	val cardViewAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop)
	var instance: AppUtils? = null
	
	
	
	fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
		// OR-ing the two values is negative when either one is negative. Comparing size - offset
		// instead of offset + byteCount avoids Long overflow. Example: size 10, offset 4,
		// byteCount 7 gives 6 < 7, so it throws.
		if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw ArrayIndexOutOfBoundsException("size=${size} offset=$offset byteCount=${byteCount}")
		}
	}

	
	// Grows the element count so that the backing array fills a (2^n - 12)-byte block
	fun roundUpArrayCapacity8(a: Int): Int {
		var an = a
		an *= 8
		// Example: a = 5 gives 40 bytes. Blocks of 4 and 20 are too small, so 52 is taken and 52 /
		// 8 = 6 elements are returned. If no block is large enough, the scaled value stays as it
		// is and the input comes back unchanged.
		for (b in 4 until 32) {
			val c = (1 shl b) - 12
			if (an <= c) {
				an = c
				break
			}
		}
		return an / 8
	}

	
	// Grows the element count so that the backing array fills a (2^n - 12)-byte block
	fun roundUpArrayCapacity4(an: Int): Int {
		var a = an
		a *= 4
		// Example: a = 5 gives 20 bytes, which fits the 20-byte block exactly, so 5 comes back. a
		// = 6 gives 24 bytes, rounds up to 52, and returns 13.
		for (b in 4 until 32) {
			val c = (1 shl b) - 12
			if (a <= c) {
				a = c
				break
			}
		}
		return a / 4
	}

	
	fun isValidDate(date: String?): Boolean {
		// Null, empty, and the year-one or 1970-01-01 placeholders in either dd.MM.yyyy or
		// yyyy-MM-dd form count as no date. The comparison is exact, so a string such as
		// "1970-01-01T00:00" is still accepted.
		return !(date.isNullOrEmpty() || date == "01.01.1970" || date == "01.01.0001" || date == "0001-01-01" || date == "1970-01-01")
	}

	
	@Suppress("INVISIBLE_REFERENCE")
	fun unwrapResult(a: Any?): Any? {
		// Only the failure case is converted, into a Result.failure carrying the cause. Any other
		// value is returned as it is, not wrapped in Result.success.
		return if (a is kotlinx.coroutines.CompletedExceptionally) Result.failure<Any?>(a.cause) else a
	}

	fun onReset() {
	}

	fun onViewBound(view: View) {
	}

	
	fun showSnackbar(snackbar: Snackbar) {
		// A snackbar that is already shown is left alone, so calling this again doesn't restart
		// its timeout.
		if (!snackbar.isShown) {
			// SnackbarManager queues the record with the snackbar's duration, or updates it and
			// restarts the timeout when it is already current or next
			snackbar.show()
		}
	}

	
	/**
	 * The first size entries must be sorted in ascending order. With duplicates, any matching
	 * index may be returned, and size 0 returns -1. The unsigned shift keeps lo + hi from turning
	 * negative when it overflows.
	 */
	fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
		var lo = 0
		var hi = size - 1
		while (lo <= hi) {
			val mid = (lo + hi).ushr(1)
			val midVal = array[mid]

			if (midVal < value) {
				lo = mid + 1
			} else if (midVal > value) {
				hi = mid - 1
			} else {
				return mid // value found
			}
		}
		// Gives -(insertion point) - 1. Example: [2, 5, 9], value 6: mid 1 (5 < 6) sets lo = 2,
		// then mid 2 (9 > 6) sets hi = 1. The loop ends with lo = 2, so the result is -3.
		return lo.inv() // value not present
	}

	
	/**
	 * Same algorithm and return rules as binarySearchInt, for long values.
	 */
	fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
		var lo = 0
		var hi = size - 1
		while (lo <= hi) {
			val mid = (lo + hi).ushr(1)
			val midVal = array[mid]

			if (midVal < value) {
				lo = mid + 1
			} else if (midVal > value) {
				hi = mid - 1
			} else {
				return mid // value found
			}
		}
		return lo.inv() // value not present
	}

	
	fun getDefaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
		// Owners without a default factory get the empty extras instead of failing.
		return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
	}

	fun createConcurrentMap(): Any {
		// A ConcurrentSkipListMap with no comparator, so keys must be mutually Comparable and a
		// null key throws.
		return ConcurrentSkipListMap<Any?, Any?>()
	}

	
	@JvmStatic
	fun throwUninitializedProperty(name: String?) {
		val message = StringBuilders.concat("lateinit property ", name, " has not been initialized")
		val e = kotlin.UninitializedPropertyAccessException(message)
		// Passing this object's class name removes every helper frame, so the trace begins at the
		// code that used the property.
		sanitizeStackTrace(e, AppUtils::class.java.name)
		throw e
	}

	
	/**
	 * These checks differ only in exception type and message. Each one throws only on null and
	 * passes its exception through sanitizeStackTrace first.
	 */
	fun checkExpressionValueIsNotNull(value: Any?, expression: String) {
		if (value == null) {
			val e = IllegalStateException(StringBuilders.concat(expression, " must not be null"))
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	
	@JvmStatic
	fun checkNotNull(value: Any?) {
		if (value == null) {
			val e = NullPointerException()
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	
	fun checkNotNullValue(value: Any?, message: String?) {
		if (value == null) {
			val e = NullPointerException(message)
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	
	@JvmStatic
	fun checkNotNullExpressionValue(value: Any?, expression: String) {
		if (value == null) {
			val e = NullPointerException(StringBuilders.concat(expression, " must not be null"))
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	@JvmStatic
	fun checkParameterNotNull(value: Any?, paramName: String?) {
		if (value == null) {
			val e = NullPointerException(createParameterIsNullMessage(paramName))
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	
	/**
	 * Same as checkParameterNotNull, but it throws IllegalArgumentException instead of
	 * NullPointerException.
	 */
	fun checkParameterIsNotNull(value: Any?, paramName: String?) {
		if (value == null) {
			val e = IllegalArgumentException(createParameterIsNullMessage(paramName))
			sanitizeStackTrace(e, AppUtils::class.java.name)
			throw e
		}
	}

	
	// Frame 4 is the method whose parameter was checked
	fun createParameterIsNullMessage(paramName: String?): String {
		// The fixed index assumes this is called directly from checkParameterNotNull or
		// checkParameterIsNotNull. Calling it from anywhere else, or adding another wrapper frame,
		// would name the wrong method.
		val element = Thread.currentThread().stackTrace[4]
		return "Parameter specified as non-null is null: method " + element.className + "." +
			element.methodName + ", parameter " + paramName
	}

	
	// Drops every frame up to and including the last one of the given class
	fun sanitizeStackTrace(throwable: Throwable, className: String): Throwable {
		// Changes the throwable in place and returns it. Example: frames [AppUtils, AppUtils,
		// Caller, X] give lastIndex 1 and leave [Caller, X]. With no matching frame, lastIndex
		// stays -1 and the whole trace is kept.
		val stackTrace = throwable.stackTrace
		val length = stackTrace.size
		var lastIndex = -1
		for (index in 0 until length) {
			if (className == stackTrace[index].className) {
				lastIndex = index
			}
		}
		throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex + 1, length)
		return throwable
	}

	@JvmStatic
	fun areEqual(a: Any?, b: Any?): Boolean {
		// Null-safe equality: two nulls are equal, and otherwise the first value's equals decides.
		return if (a == null) b == null else a.equals(b)
	}

	
	fun compare(a: Int, b: Int): Int {
		// Returns exactly -1, 0 or 1, never the difference, so it can't overflow.
		return if (a < b) -1 else if (a == b) 0 else 1
	}

	
	fun isGuideShown(context: Context, case: GuideCases): Boolean {
		// Flags are keyed by the enum constant's name, so renaming a constant loses its stored
		// flag. A case that was never saved reads as not shown.
		val prefs = context.getSharedPreferences("guide_prefs", Context.MODE_PRIVATE)
		return prefs.getBoolean(case.name, false)
	}

	
	fun isSplashShown(context: Context) : Boolean {
		val prefs = context.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE)
		// Here the file and the key share one name. A value that was never written reads as true.
		return prefs.getBoolean("splash_prefs", true)
	}

	
	fun getSavedKey(context: Context): String {
		val prefs = context.getSharedPreferences("key_prefs", Context.MODE_PRIVATE)
		// Reads the same file and key that saveKey writes. A missing value comes back as an empty
		// string, never null.
		return prefs.getString("key_prefs", null) ?: ""
	}

	fun readToken(context: Context): String = getSavedKey(context)

	
	fun getSavedPin(context: Context): String {
		val prefs = context.getSharedPreferences("pin_prefs", Context.MODE_PRIVATE)
		return prefs.getString("pin_prefs", null) ?: ""
	}

	
	/**
	 * Reads false until something stores true under this file and key.
	 */
	fun isUrlApiEnabled(context: Context) : Boolean {
		val prefs = context.getSharedPreferences("url_api_prefs", Context.MODE_PRIVATE)
		return prefs.getBoolean("url_api_prefs", false)
	}

	
	override fun reduce(currentState: MviState, action: Action): MviState {
		// Both casts throw ClassCastException if another screen's state or action reaches this
		// reducer. Every branch returns a copy or the same instance and never mutates the current
		// state.
		currentState as SignUpState
		// Registration starts loading, while NavigateToConfirmCode and ShowErrorMessage stop it.
		// TextChangedAction only clears the error, Idle resets loading, error and both argument
		// sets, and Validation or any other event returns the state unchanged.
		return when (val event = action as SignUpEvent) {
			is Registration -> currentState.copy(isLoading = true, args = event.args)
			is NavigateToConfirmCode -> currentState.copy(isLoading = false, confirmCodeArgs = event.confirmCodeArgs)
			is ShowErrorMessage -> currentState.copy(errorMsg = event.errorMessage, isLoading = false)
			is InitArgs -> currentState.copy(args = event.args)
			is TextChangedAction -> currentState.copy(errorMsg = "")
			is Idle -> currentState.copy(isLoading = false, errorMsg = "", args = null,  confirmCodeArgs = null)
			is Validation -> currentState
			else -> currentState
		}
	}

	
	fun startCoroutineCancellable(continuation: Continuation<Unit>, completion: Continuation<Unit>) {
		try {
			// Starts the coroutine through its dispatcher. If starting throws right away, the
			// completion receives the failure and the exception is also rethrown to the caller.
			continuation.intercepted().resumeWith(Result.success(Unit))
		} catch (e: Throwable) {
			completion.resumeWith(Result.failure(e))
			throw e
		}
	}

	
	fun launchWithReceiver(continuation: suspend Any?.() -> Any?, receiver: Any?, completion: Continuation<Any?>) {
		try {
			// Creates a coroutine from the suspend lambda with the given receiver and starts it
			// through its dispatcher. A synchronous failure goes both to the completion and to the
			// caller.
			continuation.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
		} catch (e: Throwable) {
			val failure = Result.failure<Any?>(e)
			completion.resumeWith(failure)
			throw e
		}
	}

	
	fun saveAuthType(authType: String?, context: Context) {
		val prefs = context.getSharedPreferences("auth_type_prefs", Context.MODE_PRIVATE)
		// apply() updates the in-memory values at once and writes to disk in the background. A
		// null value removes the key.
		prefs.edit().putString("auth_type_prefs", authType).apply()
	}

	
	fun saveBiometryState(biometryState: String?, context: Context) {
		val prefs = context.getSharedPreferences("biometry_prefs", Context.MODE_PRIVATE)
		prefs.edit().putString("biometry_prefs", biometryState).apply()
	}

	
	fun setGuideShown(guideCase: GuideCases, isShown: Boolean, context: Context) {
		val prefs = context.getSharedPreferences("guide_prefs", Context.MODE_PRIVATE)
		// Uses the same file and enum-name key that isGuideShown reads.
		prefs.edit().putBoolean(guideCase.name, isShown).apply()
	}

	fun saveGuideState(guideCase: GuideCases, isShown: Boolean, context: Context) = setGuideShown(guideCase, isShown, context)

	
	fun saveKey(key: String?, context: Context) {
		val prefs = context.getSharedPreferences("key_prefs", Context.MODE_PRIVATE)
		// Stored under the file and key that getSavedKey and readToken read.
		prefs.edit().putString("key_prefs", key).apply()
	}

	
	fun saveOpenOrder(context: Context, openOrder: String?) {
		val prefs = context.getSharedPreferences("open_order", Context.MODE_PRIVATE)
		prefs.edit().putString("open_order", openOrder).apply()
	}

	fun setOpenOrderStorage(context: Context, openOrder: String?) = saveOpenOrder(context, openOrder)

	
	fun savePin(key: String?, context: Context) {
		val prefs = context.getSharedPreferences("pin_prefs", Context.MODE_PRIVATE)
		// Stored under the file and key that getSavedPin reads. A null removes the stored PIN.
		prefs.edit().putString("pin_prefs", key).apply()
	}

	
	fun appendObjectIdentity(o: Any?, buffer: StringBuilder) {
		if (o == null) {
			buffer.append("null")
		} else {
			val moduleName = o.javaClass.simpleName
			val publicString: String
			// Anonymous classes have an empty simple name, so the fall-back uses the binary name
			// after its last dot. Example: app.Foo$1 becomes Foo$1.
			if (moduleName.isNotEmpty()) {
				publicString = moduleName
			} else {
				var className = o.javaClass.name
				val start = className.lastIndexOf('.')
				if (start > 0) {
					className = className.substring(start + 1)
				}
				publicString = className
			}
			buffer.append(publicString)
			buffer.append('{')
			buffer.append(Integer.toHexString(System.identityHashCode(o)))
		}
	}

	
	@Suppress("INVISIBLE_REFERENCE")
	fun mapResult(a: Result<Any?>, b: ((Throwable) -> Unit)?): Any? {
		// A failure becomes CompletedExceptionally. A success with a cancellation handler wraps
		// its value together with the handler, and otherwise the bare value is returned.
		val ex = a.exceptionOrNull()
		if (ex != null) return kotlinx.coroutines.CompletedExceptionally(ex)
		val value = a.getOrNull()
		return if (b != null) kotlinx.coroutines.CompletedWithCancellation(value, b) else value
	}

	
	@JvmStatic
	fun setImageDrawableIfNotNull(imageView: ImageView, drawable: Drawable?) {
		// A null drawable leaves the image already shown in place.
		if (drawable != null) imageView.setImageDrawable(drawable)
	}

	
	@JvmStatic
	fun setImageResourceChecked(imageView: ImageView, resId: Int) {
		imageView.setImageResource(resId)
	}

	
	fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
		// Stores the owner as a view tag under this id, replacing any earlier tag under the same
		// id.
		view.setTag(R.id.view_tree_view_model_store_owner, owner)
	}

	
	fun formatMessage(pattern: String, arg: Any?): String {
		return StringBuilders.format(pattern, arg)
	}
	
	
	fun setHintFromParent(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
		// A hint that is already set or a null connection is passed through untouched. Otherwise
		// the first ancestor that carries a hint supplies it.
		if (connection == null || info.hintText != null) return connection
		var p = view.parent
		while (true) {
			// The walk ends at the first parent that is not a View, which is the root of the
			// hierarchy, and leaves the hint unset.
			if (p !is View) return connection
			if (p is WithHint) {
				info.hintText = p.hint
				return connection
			}
			p = p.parent
		}
	}

	
	fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
		// No range check is done beforehand: an out-of-range offset throws from the array access.
		// A byteCount of 0 returns true.
		for (i in 0 until byteCount) {
			if (a[i + aOffset] != b[i + bOffset]) return false
		}
		return true
	}

	
	fun areEqualOrIdentical(a: Any?, b: Any?): Boolean {
		// Checks identity first and then equals. A null compared with a non-null value is false.
		return a === b || a?.equals(b) == true
	}

	
	fun hasDestinationId(destination: NavDestination, id: Int): Boolean {
		// Matches when the destination itself or any graph that encloses it has the id.
		return generateSequence(destination) { it.parent }.any { it.id == id }
	}

	fun addLineTo(offset: Float, left: Float, right: Float, path: ShapePath) {
		path.lineTo(offset, 0.0f)
	}

	
	fun Byte.toHexString(): String {
		val digits = "0123456789abcdef"
		// The shift sign-extends negative bytes, and masking with 0xf keeps one nibble. Example:
		// -1 becomes 15 and 15, giving "ff".
		return String(charArrayOf(digits[(this.toInt() shr 4) and 0xf], digits[this.toInt() and 0xf]))
	}

	
	/**
	 * Branch order matters: Bundle and CharSequence come before Parcelable, and arrays are tested
	 * before Serializable, because arrays are Serializable too. A null value is stored with
	 * putString. Types not listed throw IllegalArgumentException.
	 */
	fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
		pairs.forEach { pair ->
			val key = pair.first
			when (val value = pair.second) {
				null -> putString(key, null)
				is Boolean -> putBoolean(key, value)
				is Byte -> putByte(key, value)
				is Char -> putChar(key, value)
				is Double -> putDouble(key, value)
				is Float -> putFloat(key, value)
				is Int -> putInt(key, value)
				is Long -> putLong(key, value)
				is Short -> putShort(key, value)
				is Bundle -> putBundle(key, value)
				is CharSequence -> putCharSequence(key, value)
				is Parcelable -> putParcelable(key, value)
				is BooleanArray -> putBooleanArray(key, value)
				is ByteArray -> putByteArray(key, value)
				is CharArray -> putCharArray(key, value)
				is DoubleArray -> putDoubleArray(key, value)
				is FloatArray -> putFloatArray(key, value)
				is IntArray -> putIntArray(key, value)
				is LongArray -> putLongArray(key, value)
				is ShortArray -> putShortArray(key, value)
				is Array<*> -> {
					// Arrays are sorted by their declared component type, not by their contents.
					// Example: arrayOf<Any>("a") has component Object, matches no branch and
					// throws. Component String is tested before CharSequence, so string arrays go
					// to putStringArray.
					val componentType = value::class.java.componentType!!
					@Suppress("UNCHECKED_CAST") // Checked by reflection.
					when {
						Parcelable::class.java.isAssignableFrom(componentType) -> {
							putParcelableArray(key, value as Array<Parcelable>)
						}
						String::class.java.isAssignableFrom(componentType) -> {
							putStringArray(key, value as Array<String>)
						}
						CharSequence::class.java.isAssignableFrom(componentType) -> {
							putCharSequenceArray(key, value as Array<CharSequence>)
						}
						Serializable::class.java.isAssignableFrom(componentType) -> {
							putSerializable(key, value)
						}
						else -> {
							val valueType = componentType.canonicalName
							throw IllegalArgumentException(
								"Illegal value array type $valueType for key \"$key\"")
						}
					}
				}
				is Serializable -> putSerializable(key, value)
				is IBinder -> putBinder(key, value)
				is Size -> putSize(key, value)
				is SizeF -> putSizeF(key, value)
				else -> {
					val valueType = value::class.java.canonicalName
					throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
				}
			}
		}
	}

	
	/**
	 * Uses the system display metrics, not a Context's, and truncates toward zero. Example:
	 * density 2.625 turns 10 dp into 26.25, which becomes 26.
	 */
	fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
	).toInt()

	
	fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
		// Both non-null assertions throw when there is no current destination or when it has no
		// parent graph.
		val destination = navController.currentDestination!!
		val graph = destination.parent!!
		val itemId = item.itemId
		val enterAnim: Int
		val exitAnim: Int
		val popEnterAnim: Int
		val popExitAnim: Int
		// Activity destinations take view animations, all others take animators
		if (graph.findNode(itemId) is ActivityNavigator.Destination) {
			enterAnim = R.anim.nav_default_enter_anim
			exitAnim = R.anim.nav_default_exit_anim
			popEnterAnim = R.anim.nav_default_pop_enter_anim
			popExitAnim = R.anim.nav_default_pop_exit_anim
		} else {
			enterAnim = R.animator.nav_default_enter_anim
			exitAnim = R.animator.nav_default_exit_anim
			popEnterAnim = R.animator.nav_default_pop_enter_anim
			popExitAnim = R.animator.nav_default_pop_exit_anim
		}
		val popUpTo: Int
		val saveState: Boolean
		// Items without the secondary category bits pop back to the graph's start destination
		if ((item.order and 0x30000) == 0) {
			// Example: order 0x30001 has those bits set, so there is no pop target and saveState
			// is false.
			popUpTo = navController.graph.startDestination
			saveState = true
		} else {
			popUpTo = -1
			saveState = false
		}
		val options = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(popUpTo, false)
			.setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()
		return try {
			// Returns true only when the new current destination is the item's destination or sits
			// inside it. An IllegalArgumentException from navigate, such as for an unknown id,
			// gives false, and any other exception propagates.
			navController.navigate(item.itemId, null, options)
			val current = navController.currentDestination
			current != null && hasDestinationId(current, item.itemId)
		} catch (e: IllegalArgumentException) {
			false
		}
	}

	/**
	 * The search goes up the fragment chain, checking each fragment and its primary navigation
	 * child. Then it tries this fragment's view, and for a dialog fragment without a view, the
	 * dialog window's decor view. If none applies, it throws IllegalStateException.
	 */
	fun Fragment.findNavControllerForFragment(): NavController {
		// Ищем ближайший NavHostFragment от себя и вверх
		var currentFragment: Fragment? = this
		while (currentFragment != null) {
			if (currentFragment is NavHostFragment) {
				return currentFragment.navController
			}
			val childFragment = currentFragment.childFragmentManager.primaryNavigationFragment
			if (childFragment is NavHostFragment) {
				return childFragment.navController
			}
			currentFragment = currentFragment.parentFragment
		}

		// Пробуем найти NavController из View
		val fragmentView = this.view
		if (fragmentView != null) {
			return Navigation.findNavController(fragmentView)
		}
		val decorView = (this as? DialogFragment)?.dialog?.window?.decorView
			?: error("Fragment $this does not have a NavController set")
		return Navigation.findNavController(decorView)
	}

	internal fun findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
		val layoutParams = view.layoutParams
		// The search stops at the nearest view whose layout params are CoordinatorLayout params.
		// If that behavior is not a bottom sheet, it returns null rather than looking further up.
		return if (layoutParams is CoordinatorLayout.LayoutParams) {
			layoutParams.behavior as? BottomSheetBehavior<*>
		} else {
			// Если родительский View, пробуем найти через его родителя
			val parent = view.parent
			if (parent is View) {
				findBottomSheetBehavior(parent)
			} else {
				null
			}
		}
	}

	fun findNavController(activity: Activity): NavController {
		val view: View
		// From API 28 requireViewById throws IllegalArgumentException itself when the view is
		// missing. The older branch throws the same type with its own message.
		if (Build.VERSION.SDK_INT >= 28) {
			view = ActivityCompat.requireViewById<View>(activity, R.id.content_container)
		} else {
			view = activity.findViewById<View>(R.id.content_container)
				?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
		}
		return Navigation.findNavController(view)
			?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131361991")
	}
}
