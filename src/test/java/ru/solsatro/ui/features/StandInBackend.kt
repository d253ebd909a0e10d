package ru.solsatro.ui.features

import android.app.Application
import app.di.AppInfo
import app.ui.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend stand-in that solsatro.backend.url points at, and the app's datasources and repositories
 * built on it as AppComponent builds them (ApiProvider on its two Retrofits, an IO scope, AppUtils).
 */
class StandInBackend : AutoCloseable {
    val context: Application = RuntimeEnvironment.getApplication()
    val backend: BackendStandIn = BackendStandIn.start().also { System.setProperty("solsatro.backend.url", it.url()) }
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    val api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
    val authSource = AuthDatasource(api, scope, context, AppUtils)
    val cardSource = CardDatasource(api, scope, context, AppUtils)
    val auth = AuthRepository(authSource, scope)
    val reg = RegRepository(RegDatasource(api, scope, context, AppUtils), scope)
    val cards = CardRepository(cardSource, scope)
    val linkedCards = GalvaRenRepository(GalvaRenDatasource(api, scope, context, AppUtils), scope)
    val orders = OrderRepository(OrderDatasource(api, scope, context, AppUtils), scope)

    /** Signs the phone in with the code the stand-in sends; with an e-mail, registers the user (not confirmed). The key. */
    fun signIn(phone: Long = PHONE, email: String? = null): String = runBlocking {
        val sms = (authSource.fetchAccessCode(phone) as Return.Success).data
        val key = (authSource.fetchAccessKey(AccessCodeBody(sms.code, phone, sms.token)) as Return.Success).data.key
        email?.let { reg.registerUser(key, UserBody(it, phone)) }
        key
    }

    /** signIn, and the key saved as the app does. */
    fun logIn(phone: Long = PHONE, email: String? = null): String = signIn(phone, email).also { AppUtils.saveKey(it, context) }

    /** The stand-in's event log: what the app sent to api/v1/event/. */
    @Suppress("UNCHECKED_CAST")
    fun events() = BackendStandIn::class.java.getDeclaredField("events").apply { isAccessible = true }.get(backend) as List<JsonObject>

    /** A call to the stand-in as the app makes it; the answer's JSON (a list comes as "data"). */
    fun http(method: String, path: String, key: String?, body: String?): JsonObject {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        key?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("data", it) } }
    }

    override fun close() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }

    companion object {
        const val PHONE = 79001234567L

        fun retrofit(url: String): Retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
    }
}
