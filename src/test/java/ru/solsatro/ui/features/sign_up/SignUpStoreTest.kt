/*
 * Logs in through net.auth (an SMS code for a phone, then that code and its token for a key),
 * starts the sign-up store with the key and phone as InitArgs, and dispatches Validation twice. A
 * malformed address must set the invalid-email message and leave confirmCodeArgs null. A
 * well-formed one must yield confirm-code arguments with that address, and the key must then be
 * the saved token.
 */
package ru.solsatro.ui.features.sign_up

import android.app.Application
import app.signup.events.InitArgs
import app.signup.events.Validation
import app.ui.util.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parser.CardKeysParser
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.ui.entities.args.SignUpArgs
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.sign_up.mvi.SignUpMiddleware
import ru.solsatro.ui.features.sign_up.mvi.SignUpState
import state.MiddlewareStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpStoreTest {
    private val net = StandInBackend()

    @After
    fun tearDown() = net.close()

    @Test
    fun emailMustBeAnAddressBeforeRegistration() = runBlocking {
        val phone = 79001234567L
        // Both casts expect Return.Success; any other result fails the test with a
        // ClassCastException.
        val sms = (net.auth.requestAccessCode(phone) as Return.Success).data
        val key = (net.auth.accessCode(AccessCodeBody(sms.code, phone, sms.token)) as Return.Success).data.key
        val middleware = SignUpMiddleware(net.reg, net.auth, CardKeysParser(), AppUtils, net.context)
        // sign-up's store: AppUtils is its reducer
        val store = MiddlewareStore(middleware, SignUpState(), AppUtils)
        // This is dispatched before any Validation, so the store already holds the key that the
        // last assertion reads back.
        store.dispatch(InitArgs(SignUpArgs(key, phone)))

        store.dispatch(Validation("user.example.ru"))
        assertEquals(net.context.getString(R.string.error_email_invalid_value), (store.state.value as SignUpState).errorMsg)
        assertNull((store.state.value as SignUpState).confirmCodeArgs)
        store.dispatch(Validation("user@example.ru"))
        // The !! fails the test if the valid address produced no arguments.
        val args = (store.state.value as SignUpState).confirmCodeArgs!!
        assertEquals("user@example.ru", args.email)
        assertEquals(key, AppUtils.readToken(net.context))
    }
}
