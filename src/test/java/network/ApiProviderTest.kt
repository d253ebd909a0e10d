package network

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.di.AppInfo
import app.ui.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import net.landevex.UserAgentInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.datasources.CardDatasource
import ru.solsatro.data.remote.datasources.GalvaRenDatasource
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.datasources.ValviLioDatasource
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.stubs.BackendStandIn

/**
 * The datasources as AppComponent builds them (ApiProvider on its two Retrofits, an IO scope, the
 * context and AppUtils) against the backend stand-in that solsatro.backend.url points at: a 2xx
 * body is Success, a FailureResponse and a 401 are Failure, a thrown error is Error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiProviderTest {
    private lateinit var backend: BackendStandIn
    private lateinit var apiProvider: ApiProvider
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val context get() = RuntimeEnvironment.getApplication()

    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty("solsatro.backend.url", backend.url())
        apiProvider = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
    }

    @After
    fun tearDown() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }

    private fun logIn() = runBlocking {
        val auth = AuthDatasource(apiProvider, scope, context, AppUtils)
        val sms = (auth.fetchAccessCode(79001234567L) as Return.Success).data
        AppUtils.saveKey((auth.fetchAccessKey(AccessCodeBody(sms.code, 79001234567L, sms.token)) as Return.Success).data.key, context)
    }

    @Test
    fun cardInfoIsSuccess() = runBlocking {
        backend.addWalletCard("04a1b2c3", "123456789", 25_000, 3)
        logIn()
        val info = (CardDatasource(apiProvider, scope, context, AppUtils).fetchCardInfo("04a1b2c3") as Return.Success).data
        assertTrue(info.isReplenishedCard)
        assertEquals(25_000, info.amount)
    }

    @Test
    fun unknownLinkedCardIsFailure() = runBlocking {
        logIn()
        val result = GalvaRenDatasource(apiProvider, scope, context, AppUtils).postLinkedCard(GalvaRenBody("Моя", "ffffffff"))
        assertEquals(404, (result as Return.Failure).fail.code)
        assertEquals("Карта не найдена", result.fail.message)
    }

    @Test
    fun unknownKeyIsFailure401() = runBlocking {
        AppUtils.saveKey("unknown", context)
        val result = RegDatasource(apiProvider, scope, context, AppUtils).getUserInformation()
        assertEquals(401, (result as Return.Failure).fail.code)
    }

    @Test
    fun stoppedBackendIsError() = runBlocking {
        backend.stop()
        assertTrue(ValviLioDatasource(apiProvider, scope, context, AppUtils).fetchValviLio() is Return.Error)
    }
}
