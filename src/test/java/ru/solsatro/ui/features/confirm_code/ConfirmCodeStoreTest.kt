package ru.solsatro.ui.features.confirm_code

import android.app.Application
import app.confirmcode.ConfirmCodeAction
import app.confirmcode.ConfirmCodeReducer
import app.confirmcode.ConfirmCodeStore
import app.ui.util.AppUtils
import auth.ConfirmCodeCases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeMiddleware
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState
import ru.solsatro.utils.resend_timer.DefaultTimerProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmCodeStoreTest {
    private val net = StandInBackend()
    private val phone = 79001234567L

    @After
    fun tearDown() = net.close()

    /** The store after Welcome: SMS requested, arguments set. */
    private fun smsStore() = runBlocking {
        // The cast throws if the code request fails, ending the test early.
        val sms = (net.auth.requestAccessCode(phone) as Return.Success).data
        val middleware = ConfirmCodeMiddleware(net.auth, AppUtils, AppUtils, DefaultTimerProvider(net.scope), net.context)
        ConfirmCodeStore(middleware, ConfirmCodeState(), ConfirmCodeReducer()).also {
            it.dispatch(ConfirmCodeAction.SetArgs(ConfirmCodeArgs(serverPhone = phone, token = sms.token, code = sms.code)))
        } to sms.code
    }

    @Test
    fun smsCodeMustBeFiveDigitsAndAWrongOneShowsTheServersMessage() = runBlocking {
        val (store, code) = smsStore()
        // A letter fails the five-digit check, giving the app's own message rather than the
        // server's.
        store.dispatch(ConfirmCodeAction.CodeEntered("12a45"))
        assertEquals(net.context.getString(R.string.error_code_incorrect_value), store.state.value.ui.errorMessage)
        // Picks a well-formed code that cannot equal the real one, so the server rejects it and
        // its message is shown.
        store.dispatch(ConfirmCodeAction.CodeEntered(if (code == "11111") "22222" else "11111"))
        assertEquals("Неверный код", store.state.value.ui.errorMessage)
        assertNull(store.state.value.confirmCodeCases)
    }

    @Test
    fun newUserGoesToSignUpAndAKnownOneToPinSetUp() = runBlocking {
        val (first, code) = smsStore()
        first.dispatch(ConfirmCodeAction.CodeEntered(code))
        val signUp = first.state.value.confirmCodeCases as ConfirmCodeCases.ToSignUp
        assertEquals(phone, signUp.args.phone)
        assertEquals("", AppUtils.readToken(net.context))
        // Registers the phone with the key from the sign-up arguments, so the next confirmation
        // finds a known user.
        net.reg.registerUser(signUp.args.key, UserBody("user@example.ru", phone))

        val (second, code2) = smsStore()
        second.dispatch(ConfirmCodeAction.CodeEntered(code2))
        assertEquals(ConfirmCodeCases.ToBiometry, second.state.value.confirmCodeCases)
        // A known user's confirmation stores a token, unlike the sign-up path above.
        assertEquals(true, AppUtils.readToken(net.context).isNotEmpty())
    }
}
