/*
 * Turns welcome actions into side effects for the store. A PhoneValidation is checked first, and a
 * valid number is sent again as AuthRequested. fetchAuth passes that number to the repository
 * after a one-second delay and replies with AuthSucceeded or AuthFailed. Resend only writes a
 * boolean to private shared preferences. handle ignores the current state and passes every action
 * to process.
 */
package ru.solsatro.ui.features.welcome.mvi

import android.content.Context

import state.PhoneValidator

import app.mvi.Middleware
import app.mvi.Store

import app.ui.util.AppUtils

import app.welcome.AuthFailed
import app.welcome.AuthRequested
import app.welcome.AuthSucceeded
import app.welcome.InvalidPhoneError
import app.welcome.PhoneValidation
import app.welcome.Resend
import app.welcome.WelcomeAction

import kotlinx.coroutines.delay

import history.PhoneNumber

import ru.solsatro.R
import ru.solsatro.data.Return

import repository.AuthRepository2

class WelcomeMiddleware(
    private val authRepository: AuthRepository2,
    private val phoneValidator: PhoneValidator,
    private val intrinsics: AppUtils,
    private val context: Context
) : Middleware<WelcomeState, WelcomeAction> {

    suspend fun process(action: WelcomeAction, store: Store<WelcomeState, WelcomeAction>) {
        when (action) {
            is PhoneValidation -> {
                val phone = validatePhoneAndDispatchError(action.phone, store)
                // A null result means the input was empty or an error was already dispatched, so
                // nothing further happens.
                if (phone != null) store.dispatch(AuthRequested(phone.toLong()))
            }
            is AuthRequested -> fetchAuth(action.phone, store)
            is Resend -> {
                // The preferences file and the key are both named splash_prefs. apply() writes
                // asynchronously, so process does not wait for the disk write.
                val sharedPref = context.getSharedPreferences(
                    "splash_prefs", Context.MODE_PRIVATE
                )
                val editor = sharedPref.edit()
                editor.putBoolean("splash_prefs", false)
                editor.apply()
            }
            else -> Unit
        }
    }

    private suspend fun validatePhoneAndDispatchError(phone: String, store: Store<WelcomeState, WelcomeAction>): Long? {
        val phoneLength = phone.length
        // Holds the string resource id for the error message chosen below.
        var phoneCode = 0

        // An empty string skips validation and returns null without dispatching any error.
        if (phoneLength > 0) {
            val phoneEnd = phone.substring(1)
            // Number without its leading character: 11 digits are expected
            val phoneNumber = try {
                // Only the 11-character branch parses, so only it can throw. For example,
                // "+71234567890" leaves "71234567890", which becomes ValidPhone. "+7123" leaves 4
                // characters and gives TooShortPhone.
                when (phoneEnd.length) {
                    0, 1 -> PhoneNumber.EmptyPhone
                    in 2..10 -> PhoneNumber.TooShortPhone
                    11 -> PhoneNumber.ValidPhone(phoneEnd.toLong())
                    else -> PhoneNumber.TooLongPhone
                }
            } catch (e: NumberFormatException) {
                PhoneNumber.InvalidPhone
            }

            when (phoneNumber) {
                is PhoneNumber.ValidPhone -> return phoneNumber.value
                PhoneNumber.EmptyPhone ->
                    phoneCode = R.string.error_phone_empty_value
                PhoneNumber.InvalidPhone ->
                    phoneCode = R.string.error_phone_invalid_value
                PhoneNumber.TooLongPhone ->
                    phoneCode = R.string.error_phone_long_value
                PhoneNumber.TooShortPhone ->
                    phoneCode = R.string.error_phone_short_value
                else -> Unit
            }

            // Runs for every outcome that is not valid, and the message is read from resources at
            // dispatch time.
            store.dispatch(InvalidPhoneError(context.getString(phoneCode)))
        }
        return null
    }

    private suspend fun fetchAuth(phone: Long, store: Store<WelcomeState, WelcomeAction>) {
        // A fixed one-second pause comes before every access-code request.
        delay(1000)
        when (val response = authRepository.requestAccessCode(phone)) {
            is Return.Error -> {
                store.dispatch(AuthFailed(context.getString(R.string.error_something_wrong)))
            }
            is Return.Failure -> {
                // Unlike Error, which shows a generic localized text, Failure passes on its own
                // message.
                store.dispatch(AuthFailed(response.fail.message))
            }
            is Return.Success -> store.dispatch(AuthSucceeded(response.data, phone))
        }
    }

    override suspend fun handle(action: WelcomeAction, state: WelcomeState, store: Store<WelcomeState, WelcomeAction>) {
        process(action, store)
    }
}
