package ru.solsatro.ui.features.linked_cards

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
import ru.solsatro.data.remote.datasources.CardDatasource
import ru.solsatro.data.remote.datasources.GalvaRenDatasource
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.repositories.GalvaRenRepository
import ru.solsatro.data.remote.repositories.RegRepository
import ru.solsatro.stubs.BackendStandIn

/** The backend stand-in with a logged-in phone, and the repositories as AppComponent builds them. */
class LoggedInStandIn(val phone: Long = 79001234567L) {
    val backend: BackendStandIn = BackendStandIn.start()
    val context get() = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val api: ApiProvider

    init {
        System.setProperty("solsatro.backend.url", backend.url())
        api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
        runBlocking {
            val auth = AuthDatasource(api, scope, context, AppUtils)
            val sms = (auth.fetchAccessCode(phone) as Return.Success).data
            AppUtils.saveKey((auth.fetchAccessKey(AccessCodeBody(sms.code, phone, sms.token)) as Return.Success).data.key, context)
        }
    }

    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()

    fun linkedCards() = GalvaRenRepository(GalvaRenDatasource(api, scope, context, AppUtils), scope)
    fun cards() = CardDatasource(api, scope, context, AppUtils)
    fun users() = RegRepository(RegDatasource(api, scope, context, AppUtils), scope)

    fun stop() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }
}
