package ru.solsatro.ui.features

import android.content.Context
import app.di.AppInfo
import app.ui.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import net.landevex.UserAgentInterceptor
import network.ApiProvider
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.repositories.AuthRepository
import ru.solsatro.data.remote.repositories.RegRepository
import ru.solsatro.stubs.BackendStandIn

/** The sign-in repositories as AppComponent builds them, against the backend stand-in. */
class SignInBackend : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    val backend: BackendStandIn = BackendStandIn.start().also { System.setProperty("solsatro.backend.url", it.url()) }
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()
    private val api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
    val auth = AuthRepository(AuthDatasource(api, scope, context, AppUtils), scope)
    val reg = RegRepository(RegDatasource(api, scope, context, AppUtils), scope)

    override fun close() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }
}
