package ru.solsatro.ui.features.read_card

import android.app.Application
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.datasources.CardDatasource
import ru.solsatro.data.remote.datasources.GalvaRenDatasource
import ru.solsatro.data.remote.datasources.OrderDatasource
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.data.remote.repositories.AuthRepository
import ru.solsatro.data.remote.repositories.CardRepository
import ru.solsatro.data.remote.repositories.GalvaRenRepository
import ru.solsatro.data.remote.repositories.OrderRepository
import ru.solsatro.data.remote.repositories.RegRepository
import ru.solsatro.stubs.BackendStandIn

/**
 * The backend stand-in with the app's repositories built on it as AppComponent builds them, and a
 * user logged in and registered (e-mail not yet confirmed).
 */
class StandInSession(val context: Application) {
    val backend: BackendStandIn = BackendStandIn.start()
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val api: ApiProvider
    val cards: CardRepository
    val linkedCards: GalvaRenRepository
    val orders: OrderRepository
    val users: RegRepository
    val auth: AuthRepository

    init {
        System.setProperty("solsatro.backend.url", backend.url())
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
        api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
        cards = CardRepository(CardDatasource(api, scope, context, AppUtils), scope)
        linkedCards = GalvaRenRepository(GalvaRenDatasource(api, scope, context, AppUtils), scope)
        orders = OrderRepository(OrderDatasource(api, scope, context, AppUtils), scope)
        users = RegRepository(RegDatasource(api, scope, context, AppUtils), scope)
        val authSource = AuthDatasource(api, scope, context, AppUtils)
        auth = AuthRepository(authSource, scope)
        runBlocking {
            val sms = (authSource.fetchAccessCode(PHONE) as Return.Success).data
            val key = (authSource.fetchAccessKey(AccessCodeBody(sms.code, PHONE, sms.token)) as Return.Success).data.key
            AppUtils.saveKey(key, context)
            users.registerUser(key, UserBody("user@example.ru", PHONE))
        }
    }

    fun close() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }

    companion object {
        const val PHONE = 79001234567L
    }
}
