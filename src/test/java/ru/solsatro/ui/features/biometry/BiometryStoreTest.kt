package ru.solsatro.ui.features.biometry

import android.app.Application
import android.os.Looper
import androidx.biometric.BiometricPrompt
import app.biometry.BiometryStore
import app.biometry.CancelAction
import app.biometry.InputPinNumber
import app.biometry.StartBiometryAction
import app.biometry.StoreDispatcher
import app.command.Command
import app.di.AppInfo
import app.ui.util.AppUtils
import app.util.CommonUtils
import biometrics.BiometricAuthCallback
import biometrics.BiometryCallback
import biometrics.BiometryUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.data.remote.repositories.AuthRepository
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.biometry.mvi.BiometryMiddleware
import ru.solsatro.ui.features.biometry.mvi.BiometryState

/**
 * The PIN and biometry screen through its own store (StoreDispatcher + BiometryMiddleware) with
 * the real AuthRepository against the backend stand-in, after an SMS login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometryStoreTest {
    private val net = StandInBackend()
    private val backend = net.backend
    private val context = net.context

    /**
     * Each test starts logged in, before any store is built.
     */
    @Before
    fun setUp() { net.logIn() }

    @After
    fun tearDown() = net.close()

    private fun store(): BiometryStore {
        // PromptInfo.Builder refuses to build without a title and a negative button text; their
        // values do not matter here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle("t").setNegativeButtonText("n").build()
        val utils = BiometryUtils(context, context.mainExecutor, promptInfo)
        val repository = net.auth
        val middleware = BiometryMiddleware(repository, utils, AppInfo(), CommonUtils(), AppUtils, context)
        // Each call makes a new store with a default BiometryState over the same backend and
        // context.
        return BiometryStore(BiometryState(), StoreDispatcher(AppUtils, context), middleware)
    }

    private fun started() = store().also { runBlocking { it.dispatch(StartBiometryAction.INSTANCE) } }

    private fun BiometryStore.enter(digits: String) = runBlocking {
        // digitToInt throws on a non-digit character, so only digit strings may be passed.
        digits.forEach { dispatch(InputPinNumber(it.digitToInt())) }
    }

    private val BiometryStore.now get() = state.value

    @Test
    fun newPinNeedsFourDigitsAndAMatchingRepeat() {
        val store = started()
        // Three digits are not a PIN yet, so nothing is kept as the first input.
        store.enter("123")
        assertEquals("", store.now.pinCode.firstInputCode)
        store.enter("4")
        assertEquals("1234", store.now.pinCode.firstInputCode)
        // The fourth digit completes the first input, and the title switches to asking for
        // confirmation.
        assertEquals(context.getString(R.string.biometry_title_confirm_pin), store.now.ui.description)

        store.enter("5678")
        assertTrue(store.now.ui.isErrorCase)
        assertEquals(context.getString(R.string.error_pin_code_matching), store.now.ui.description)
        // A mismatching repeat shows the matching error and saves nothing.
        assertEquals("", AppUtils.getSavedPin(context))

        // The first input survives the mismatch, so these four digits are compared with 1234 again
        // and now match.
        store.enter("1234")
        assertEquals("1234", AppUtils.getSavedPin(context))
        // Saved: on to the dialog that chooses biometry or PIN
        assertTrue(store.now.biometryNavigation is Command.Retry)
    }

    @Test
    fun laterPinIsCheckedAgainstTheStoredOne() {
        AppUtils.savePin("1234", context)
        val store = started()
        store.enter("4321")
        assertTrue(store.now.ui.isErrorCase)
        assertEquals(context.getString(R.string.error_pin_code_invalid), store.now.ui.description)
        // A wrong PIN gives the invalid-code error and no navigation.
        assertNull(store.now.biometryNavigation)

        // The server's last_version is this app's version: on to card reading
        store.enter("1234")
        assertTrue(store.now.biometryNavigation is Command.Start)
    }

    @Test
    fun logOutClearsKeyAndPin() {
        AppUtils.savePin("1234", context)
        val store = started()
        runBlocking { store.dispatch(CancelAction.INSTANCE) }
        assertEquals("", AppUtils.getSavedKey(context))
        assertEquals("", AppUtils.getSavedPin(context))
        assertTrue(store.now.biometryNavigation is Command.Reset)
    }

    @Test
    fun anotherVersionGoesToTheNewVersionScreenAndAFailedRequestToARetryError() {
        AppUtils.savePin("1234", context)
        // The server's last version now differs from the app's, so a correct PIN leads to Stop
        // instead of Start.
        backend.setLastVersion("1.15.0.1")
        val store = started()
        store.enter("1234")
        assertTrue(store.now.biometryNavigation is Command.Stop)

        // With the backend stopped, only StartBiometryAction runs on the new store, so the failed
        // request behind the data-fetch error and try-again button comes from starting.
        backend.stop()
        val failed = started()
        assertEquals(context.getString(R.string.error_data_fetch), failed.now.biometryError?.desc)
        assertEquals(context.getString(R.string.error_btn_try_again), failed.now.biometryError?.btnTitle)
    }

    @Test
    fun biometricSuccessLeadsOnLikeARightPin() {
        AppUtils.savePin("1234", context)
        val vm = BiometryVM(store())
        // Starting goes through the view model here, and its results appear only once the main
        // looper is idled, hence idleUntil.
        vm.initBiometryState()
        idleUntil { vm.state.value?.isLoading == false }

        // The screen's side of the prompt, as BiometryFragment implements it
        val callback = BiometricAuthCallback(object : BiometryCallback {
            override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) = vm.authSuccess()
            override fun onAuthFailed() {}
            override fun onRetry() = vm.biometricAuthError()
        })
        // AuthenticationResult has no public constructor, so reflection builds one with no crypto
        // object.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, 2) // AUTHENTICATION_RESULT_TYPE_BIOMETRIC
        // The result goes through BiometricAuthCallback as a real prompt's would, reaching
        // vm.authSuccess by way of onAuthSucceeded.
        callback.onAuthenticationSucceeded(result)
        idleUntil { vm.state.value?.biometryNavigation != null }
        assertTrue(vm.state.value?.biometryNavigation is Command.Start)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 250 rounds of idling the main looper with 20 ms sleeps, about five seconds, before
        // it fails.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
