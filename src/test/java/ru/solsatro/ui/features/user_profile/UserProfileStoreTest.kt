/*
 * Runs UserProfileStore, built from UserProfileMiddleware over the reg client of a logged-in
 * StandInBackend, which tearDown closes. One test registers a user and fetches the profile. It
 * then dispatches ValidateEmail with blank, malformed and valid addresses, checking the error
 * text, isProfileEdited and the email the server returns. The other test saves an unknown key and
 * expects the invalid-token case.
 */
package ru.solsatro.ui.features.user_profile

import android.app.Application
import app.ui.util.AppUtils
import app.userprofile.UserProfileReducer
import app.userprofile.UserProfileStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parser.CardKeysParser
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.user_profile.mvi.UserProfileMiddleware
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState
import userprofile.FetchUserInfo
import userprofile.ValidateEmail

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileStoreTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and store.
     */
    private val server = StandInBackend().apply { logIn() }
    private val users = server.reg
    private val store = UserProfileStore(
        UserProfileMiddleware(users, CardKeysParser(), server.context), UserProfileState(), UserProfileReducer()
    )

    @After
    fun tearDown() = server.close()

    /**
     * Reads the email from the server, not from the store; the cast fails the test unless
     * getUserInfo succeeds.
     */
    private fun serverEmail() = runBlocking { (users.getUserInfo() as Return.Success).data.email }

    @Test
    fun invalidEmailIsRefusedAndValidOneSaved() = runBlocking {
        // Registering first gives the server an email to compare against after each refused or
        // accepted address.
        users.registerUser(AppUtils.getSavedKey(server.context), UserBody("old@mail.ru", StandInBackend.PHONE))
        store.dispatch(FetchUserInfo)
        assertEquals(StandInBackend.PHONE, store.state.value.userProfileBody.phone)

        for ((email, error) in listOf("  " to R.string.error_email_empty_value, "new@mail" to R.string.error_email_invalid_value)) {
            store.dispatch(ValidateEmail(email))
            assertEquals(server.context.getString(error), store.state.value.ui.errorEmailString)
        }
        // Neither refused address may mark the profile edited or reach the server.
        assertFalse(store.state.value.isProfileEdited)
        assertEquals("old@mail.ru", serverEmail())

        store.dispatch(ValidateEmail("new@mail.ru"))
        assertTrue(store.state.value.isProfileEdited)
        assertEquals("", store.state.value.ui.errorEmailString)
        assertEquals("new@mail.ru", serverEmail())
    }

    @Test
    fun rejectedKeyAsksToLogInAgain() = runBlocking {
        // Replaces the key the login saved, so the next request carries a key the server did not
        // hand out.
        AppUtils.saveKey("expired", server.context)
        store.dispatch(FetchUserInfo)
        assertEquals(BaseErrorCases.INVALID_TOKEN, store.state.value.errorCase)
        assertEquals(server.context.getString(R.string.error_btn_auth_again), store.state.value.globalError?.btnTitle)
    }
}
