package ru.solsatro.ui.features.calbefen

import android.app.Application
import app.di.AppInfo
import app.ui.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import models.Category
import net.landevex.UserAgentInterceptor
import network.ApiProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.solsatro.data.Return
import ru.solsatro.data.local.datasources.LoggingLocalDatasource
import ru.solsatro.data.local.room.AppDb
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.datasources.LoggingSrvDatasource
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.repositories.LoggingRepository
import ru.solsatro.stubs.BackendStandIn
import ru.solsatro.ui.features.calbefen.mvi.TormeVelMiddleware
import tormevel.mvi.InitArgs
import tormevel.mvi.InitLog
import tormevel.mvi.TormeVelReducer
import tormevel.mvi.TormeVelState
import tormevel.mvi.TormeVelStore
import androidx.room.Room

/** The complaint goes through TormeVelStore and LoggingRepository to the stand-in's event log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeVelComplaintTest {
    private lateinit var backend: BackendStandIn
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val context get() = RuntimeEnvironment.getApplication()

    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(AppInfo())).build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty("solsatro.backend.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("solsatro.backend.url")
        backend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun serverEvents() = BackendStandIn::class.java.getDeclaredField("events")
        .apply { isAccessible = true }.get(backend) as List<JsonObject>

    @Test
    fun complaintCarriesCategoriesAndTextToTheEventLog() = runBlocking {
        val api = ApiProvider(retrofit("https://test.backend.example"), retrofit("https://backend.example/"), context)
        val auth = AuthDatasource(api, scope, context, AppUtils)
        val sms = (auth.fetchAccessCode(79001234567L) as Return.Success).data
        AppUtils.saveKey((auth.fetchAccessKey(AccessCodeBody(sms.code, 79001234567L, sms.token)) as Return.Success).data.key, context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDb::class.java).allowMainThreadQueries().build()
        val logs = LoggingRepository(scope, LoggingLocalDatasource(db.logsDao(), scope), LoggingSrvDatasource(api, scope, context, AppUtils))
        val store = TormeVelStore(TormeVelMiddleware(logs, context), TormeVelState(), TormeVelReducer())

        store.dispatch(InitArgs(listOf(Category("Пополнение карты"), Category("Баланс не пополнился"))))
        store.dispatch(InitLog("Деньги списаны, баланс прежний"))

        val event = serverEvents().single()
        assertEquals("PU_COMPLAINT", event.get("event").asString)
        assertEquals(
            "Категории: Пополнение карты,Баланс не пополнился,Жалоба: Деньги списаны, баланс прежний",
            event.getAsJsonObject("body").get("body").asString
        )
        assertTrue((store.state.value as TormeVelState).startDialog)
        db.close()
    }
}
