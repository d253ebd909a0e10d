/*
 * Sets a last_version on the backend that the test expects to differ from the app's own, and seeds
 * a known user with a key and a PIN. After the PIN it expects the new-version screen, whose
 * continue button leads to card reading.
 */
package ru.solsatro.e2e

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** The stand-in announces another last_version: after the PIN the new-version screen, "Продолжить" to card reading. */
@RunWith(RobolectricTestRunner::class)
class SignInNewVersionTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun anotherLastVersionShowsTheNewVersionScreen() {
        app.backend.setLastVersion("1.15.0.1")
        app.pinSet(79005550013, "2580").start()
        app.pin("2580")
        app.waitForDest(R.id.new_version_dest)
        app.withText(app.ctx.getString(R.string.new_version_link))
        app.tap(R.string.new_version_continue)
        app.waitForDest(R.id.read_card_dest)
    }
}
