package ru.solsatro.e2e

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.di.AppInfo
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.solsatro.R
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.main.ui.MainActivity

/** Idles the main looper until [done] holds or [ms] pass (coroutine work on Dispatchers.IO against the stand-in); whether it holds. */
fun waitOnMain(ms: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Whether the shown PIN screen's version check has answered: its state has left the default and is not loading (a PIN typed before goes by the default "not current"). */
fun pinPadReady(activity: MainActivity): Boolean {
    val screen = (activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    val state = (screen as? ru.solsatro.ui.features.biometry.ui.BiometryFragment)?.let { androidx.lifecycle.ViewModelProvider(it.findNavController().getBackStackEntry(R.id.biometry_dest).viewModelStore, it.defaultViewModelProviderFactory)[ru.solsatro.ui.features.biometry.BiometryVM::class.java].state.value }
    return state != null && state != ru.solsatro.ui.features.biometry.mvi.BiometryState() && !state.isLoading
}

/** This view, if shown, and the shown views below it. */
fun View.shownViews(): List<View> = if (!isShown) emptyList() else
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shownViews() } else emptyList()

/** What the manual leaves behind (the version seen, the manual shown). */
fun pastManual(ctx: Context) {
    ctx.getSharedPreferences("version_prefs", Context.MODE_PRIVATE).edit().putString("version_prefs", AppInfo().appVersion).commit()
    ctx.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE).edit().putBoolean("splash_prefs", false).commit()
}

/** What a PIN set-up leaves behind: the PIN, biometry chosen as the way in, the manual seen. */
fun pinSet(ctx: Context, pin: String) {
    app.ui.util.AppUtils.savePin(pin, ctx)
    app.ui.util.AppUtils.saveAuthType("AUTH_BIOMETRY", ctx)
    pastManual(ctx)
}

/** The app started as the manifest does, against the backend stand-in; what a user sees and taps. */
class SignInFlow : AutoCloseable {
    val ctx: Context = RuntimeEnvironment.getApplication()
    val net = StandInBackend()
    val backend get() = net.backend
    lateinit var activity: MainActivity

    fun prefs(name: String) = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** What the manual leaves behind (the version seen, the manual shown). */
    fun pastManual() = apply { pastManual(ctx) }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it; idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls the main looper until [done] holds, up to 20 s (coroutine work on Dispatchers.IO). */
    fun waitFor(done: () -> Boolean) = assertTrue("not reached; at ${name(dest())}: ${texts()}", waitOnMain(done = done))

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
    val nav get() = host.navController
    fun dest(): Int? = nav.currentDestination?.id
    fun name(id: Int?) = id?.let { ctx.resources.getResourceEntryName(it) }
    /** The shown screen: a dialog destination over its screen, else the primary fragment. */
    val screen: Fragment get() = host.childFragmentManager.fragments.lastOrNull { it.view != null } ?: host.childFragmentManager.primaryNavigationFragment!!

    fun waitForDest(id: Int) = waitFor { dest() == id && screen.view?.isAttachedToWindow == true }

    fun <T : View> all(type: Class<T>, root: View = screen.requireView()): List<T> = root.shownViews().filterIsInstance(type)

    fun texts(root: View = activity.window.decorView) = all(TextView::class.java, root).map { it.text.toString() }.filter { it.isNotBlank() }

    /** The shown view whose text is [text] (a string resource's text). */
    fun withText(text: String, root: View = screen.requireView()): TextView =
        all(TextView::class.java, root).firstOrNull { it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")

    fun tap(text: String) { withText(text).performClick(); idle() }
    fun tap(res: Int) = tap(ctx.getString(res))

    /** Taps the view described as [desc] (the PIN pad's keys). */
    fun tapDesc(desc: String) {
        all(View::class.java).first { it.contentDescription?.toString() == desc }.performClick(); idle()
    }

    /** Types [text] into the shown field number [index]. */
    fun type(text: String, index: Int = 0) { all(android.widget.EditText::class.java)[index].setText(text); idle() }

    /** A user the stand-in already knows (registered by an earlier sign-up), through its own API. */
    fun registered(phone: Long, email: String) = net.signIn(phone, email)

    /** The key the app saved (key_prefs). */
    fun savedKey() = app.ui.util.AppUtils.readToken(ctx)

    /** The code the server sent for the shown confirm-code screen (what the SMS or e-mail says). */
    fun sentCode(): String = app.confirmcode2.ConfirmCodeFragmentArgs.fromBundle(screen.requireArguments()).confirmCodeArgs.code

    /** Welcome → phone typed → the code screen. */
    fun requestSms(phone: Long) {
        waitForDest(R.id.welcome_dest)
        type("+$phone"); tap(R.string.welcome_get_code)
        waitForDest(R.id.confirm_code_dest)
    }

    /** Welcome → phone typed → the code typed: the screen after the confirm code. */
    fun signIn(phone: Long) {
        requestSms(phone)
        type(sentCode())
        waitFor { dest() != R.id.confirm_code_dest }
    }

    /** A new user: signed in, the e-mail typed on sign-up, the e-mail code screen shown. */
    fun signUp(phone: Long, email: String) {
        signIn(phone)
        waitForDest(R.id.sign_up_dest)
        type(email); tap(R.string.sign_up_button)
        waitForDest(R.id.confirm_code_dest)
    }

    /** What a PIN set-up leaves behind: the key of a known user, the PIN, the auth type. */
    fun pinSet(phone: Long, pin: String) = apply {
        app.ui.util.AppUtils.saveKey(registered(phone, "u$phone@example.ru"), ctx)
        pinSet(ctx, pin)
    }

    fun pin(digits: String) { waitFor { pinPadReady(activity) }; digits.forEach { tapDesc(it.toString()) } }

    override fun close() = net.close()
}
