/*
 * Dispatches PhoneValidation to a welcome store over net.auth, first with twelve digits and then
 * with eleven. After each dispatch it checks the error message, the access-code response and the
 * parsed phone.
 */
package ru.solsatro.ui.features.welcome

import android.app.Application
import app.ui.util.AppUtils
import app.welcome.PhoneValidation
import app.welcome.WelcomeReducer
import app.welcome.WelcomeStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.welcome.mvi.WelcomeMiddleware
import ru.solsatro.ui.features.welcome.mvi.WelcomeState
import state.PhoneValidator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeStoreTest {
    private val net = StandInBackend()

    @After
    fun tearDown() = net.close()

    @Test
    fun aLongPhoneIsRefusedAndElevenDigitsRequestTheSmsCode() = runBlocking {
        val store = WelcomeStore(WelcomeMiddleware(net.auth, PhoneValidator(), AppUtils, net.context), WelcomeState(), WelcomeReducer())
        // Twelve digits after "+" give the too-long message, and no SMS code is requested.
        store.dispatch(PhoneValidation("+790012345678"))
        assertEquals(net.context.getString(R.string.error_phone_long_value), store.state.value.errorMsg)
        assertNull(store.state.value.accessCodeResponse)
        // Eleven digits pass: a token comes back, and the phone is kept as the Long 79001234567
        // without the "+".
        store.dispatch(PhoneValidation("+79001234567"))
        assertNotNull(store.state.value.accessCodeResponse?.token)
        assertEquals(79001234567L, store.state.value.serverPhone)
    }
}
