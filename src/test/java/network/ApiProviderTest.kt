/*
 * Calls each datasource against an HTTP backend run inside the test and checks which Return
 * variant comes back. Each test first seeds the backend or the saved key, so the result depends on
 * that setup. tearDown closes the helper after every test.
 */
package network

import android.app.Application
import app.ui.util.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.CardDatasource
import ru.solsatro.data.remote.datasources.GalvaRenDatasource
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.datasources.ValviLioDatasource
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.ui.features.StandInBackend

/**
 * The datasources as AppComponent builds them (ApiProvider on its two Retrofits, an IO scope, the
 * context and AppUtils) against the backend stand-in that solsatro.backend.url points at: a 2xx
 * body is Success, a FailureResponse and a 401 are Failure, a thrown error is Error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiProviderTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh helper and cards
     * added in one test are not seen by the next.
     */
    private val net = StandInBackend()
    private val backend = net.backend
    private val apiProvider = net.api
    private val scope = net.scope
    private val context = net.context

    @After
    fun tearDown() = net.close()

    private fun logIn() = net.logIn()

    @Test
    fun cardInfoIsSuccess() = runBlocking {
        backend.addWalletCard("04a1b2c3", "123456789", 25_000, 3)
        logIn()
        // The cast throws ClassCastException if the call returns Failure or Error, so the wrong
        // variant fails the test.
        val info = (CardDatasource(apiProvider, scope, context, AppUtils).fetchCardInfo("04a1b2c3") as Return.Success).data
        assertTrue(info.isReplenishedCard)
        assertEquals(25_000, info.amount)
    }

    @Test
    fun unknownLinkedCardIsFailure() = runBlocking {
        logIn()
        // The body names a card that was never added to the backend. The 404 reply and its message
        // both arrive inside Failure.
        val result = GalvaRenDatasource(apiProvider, scope, context, AppUtils).postLinkedCard(GalvaRenBody("Моя", "ffffffff"))
        assertEquals(404, (result as Return.Failure).fail.code)
        assertEquals("Карта не найдена", result.fail.message)
    }

    @Test
    fun unknownKeyIsFailure401() = runBlocking {
        // A key the backend never issued. The 401 reply maps to Failure, not Error.
        AppUtils.saveKey("unknown", context)
        val result = RegDatasource(apiProvider, scope, context, AppUtils).getUserInformation()
        assertEquals(401, (result as Return.Failure).fail.code)
    }

    @Test
    fun stoppedBackendIsError() = runBlocking {
        // With the server stopped, the request throws instead of receiving a response, and the
        // datasource returns that as Error.
        backend.stop()
        assertTrue(ValviLioDatasource(apiProvider, scope, context, AppUtils).fetchValviLio() is Return.Error)
    }
}
