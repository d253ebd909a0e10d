/*
 * Inflates fragment_welcome in a themed context over a started ComponentActivity and binds it to
 * WelcomeVM, which is built on the welcome store. It then types a ten-digit phone, clicks confirm
 * and reads the error of tilInput.
 */
package ru.solsatro.ui.features.welcome

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.ui.util.AppUtils
import app.welcome.WelcomeReducer
import app.welcome.WelcomeStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.welcome.mvi.WelcomeMiddleware
import ru.solsatro.ui.features.welcome.mvi.WelcomeState
import state.PhoneValidator
import ui.binding.WelcomeBindingImpl

/** The welcome layout bound to WelcomeVM: the tap sends the typed phone, the error shows under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeScreenTest {
    private val net = StandInBackend()

    @After
    fun tearDown() = net.close()

    @Test
    fun aShortPhoneShowsItsErrorUnderTheField() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_Prostor))
        val binding = WelcomeBindingImpl(null, inflater.inflate(R.layout.fragment_welcome, null))
        val vm = WelcomeVM(WelcomeStore(WelcomeMiddleware(net.auth, PhoneValidator(), AppUtils, net.context), WelcomeState(), WelcomeReducer()))
        // The lifecycle owner lets the binding observe the view model's live state and refresh the
        // views when it changes.
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        binding.executePendingBindings()

        // This has ten digits after "+", one short of the eleven that the store test accepts, so
        // the short-phone error is expected.
        binding.edInput.setText("+7900123456")
        binding.btConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling runs the posted work, and the second executePendingBindings then pushes the new
        // state into the views.
        binding.executePendingBindings()
        assertEquals(net.context.getString(R.string.error_phone_short_value), binding.tilInput.error)
    }
}
