package ru.solsatro.ui.features.calbefen

import android.app.Application
import app.ui.util.AppUtils
import kotlinx.coroutines.runBlocking
import models.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.data.local.datasources.LoggingLocalDatasource
import ru.solsatro.data.local.room.AppDb
import ru.solsatro.data.remote.datasources.LoggingSrvDatasource
import ru.solsatro.data.remote.repositories.LoggingRepository
import ru.solsatro.ui.features.StandInBackend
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
    private val net = StandInBackend()
    private val scope = net.scope
    private val context = net.context

    @After
    fun tearDown() = net.close()

    @Test
    fun complaintCarriesCategoriesAndTextToTheEventLog() = runBlocking {
        net.logIn()
        // The in-memory database is discarded at close; main-thread queries are allowed because
        // the test runs inside runBlocking on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDb::class.java).allowMainThreadQueries().build()
        val logs = LoggingRepository(scope, LoggingLocalDatasource(db.logsDao(), scope), LoggingSrvDatasource(net.api, scope, context, AppUtils))
        val store = TormeVelStore(TormeVelMiddleware(logs, context), TormeVelState(), TormeVelReducer())

        store.dispatch(InitArgs(listOf(Category("Пополнение карты"), Category("Баланс не пополнился"))))
        store.dispatch(InitLog("Деньги списаны, баланс прежний"))

        // single() also requires that exactly one event was logged.
        val event = net.events().single()
        assertEquals("PU_COMPLAINT", event.get("event").asString)
        // The categories are joined by commas without spaces, and the text follows after the
        // complaint label in the same string.
        assertEquals(
            "Категории: Пополнение карты,Баланс не пополнился,Жалоба: Деньги списаны, баланс прежний",
            event.getAsJsonObject("body").get("body").asString
        )
        // After sending, the state asks for the dialog to be shown.
        assertTrue((store.state.value as TormeVelState).startDialog)
        db.close()
    }
}
