package network

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.di.AppInfo
import com.google.gson.Gson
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
import ru.solsatro.data.remote.entities.FailureResponse
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.stubs.BackendStandIn
import java.io.IOException

/**
 * ApiProvider's service, on the Retrofits AppComponent builds, against the backend stand-in that
 * solsatro.backend.url points at: a 2xx body, a FailureResponse, a 401 and a thrown error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiProviderTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: api.ApiService

    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty("solsatro.backend.url", backend.url())
        api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"),
            RuntimeEnvironment.getApplication()).apiService()
    }

    @After
    fun tearDown() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }

    private fun bearer(): String = runBlocking {
        val sms = api.requestAccessCode(79001234567L).body()!!
        "Bearer " + api.requestAccessKey(AccessCodeBody(sms.code, 79001234567L, sms.token)).body()!!.key
    }

    @Test
    fun cardInfoComesBackAsBody() = runBlocking {
        backend.addWalletCard("04a1b2c3", "123456789", 25_000, 3)
        val response = api.getCardInfo(bearer(), "04a1b2c3")
        assertEquals(200, response.code())
        assertTrue(response.body()!!.isReplenishedCard)
        assertEquals(25_000, response.body()!!.amount)
    }

    @Test
    fun unknownLinkedCardIsAFailureResponse() = runBlocking {
        val response = api.addGalvaRen(bearer(), GalvaRenBody("Моя", "ffffffff"))
        val failure = Gson().fromJson(response.errorBody()!!.charStream(), FailureResponse::class.java)
        assertEquals(404, failure.code)
        assertEquals("Карта не найдена", failure.message)
    }

    @Test
    fun unknownKeyIs401() = runBlocking {
        val response = api.getUser("Bearer unknown")
        assertEquals(401, response.code())
        assertEquals(401, Gson().fromJson(response.errorBody()!!.charStream(), FailureResponse::class.java).code)
    }

    @Test(expected = IOException::class)
    fun stoppedBackendThrows() = runBlocking<Unit> {
        backend.stop()
        api.getValviLio("Bearer any")
    }
}
