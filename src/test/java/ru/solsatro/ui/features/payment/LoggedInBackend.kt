package ru.solsatro.ui.features.payment

import app.di.AppInfo
import app.ui.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import net.landevex.UserAgentInterceptor
import network.ApiProvider
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.datasources.OrderDatasource
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.repositories.OrderRepository
import ru.solsatro.stubs.BackendStandIn

/** The backend stand-in with a user logged in (key saved), and the app's order repository on it. */
class LoggedInBackend {
    val backend: BackendStandIn = BackendStandIn.start().also { System.setProperty("solsatro.backend.url", it.url()) }
    val context = RuntimeEnvironment.getApplication()
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()
    val api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
    val orders = OrderRepository(OrderDatasource(api, scope, context, AppUtils), scope)

    init {
        runBlocking {
            val auth = AuthDatasource(api, scope, context, AppUtils)
            val sms = (auth.fetchAccessCode(79001234567L) as Return.Success).data
            AppUtils.saveKey((auth.fetchAccessKey(AccessCodeBody(sms.code, 79001234567L, sms.token)) as Return.Success).data.key, context)
        }
    }

    fun stop() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }
}
