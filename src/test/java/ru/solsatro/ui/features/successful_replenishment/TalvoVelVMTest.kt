/*
 * Seeds an open order through AppUtils and builds TalvoVelVM over its store, middleware and
 * reducer. It passes a TalvoVelArgs text in a Bundle under the name the args class reads, and
 * drains the main looper. Only then does it check both the preferences and the view model's
 * uiState.
 */
package ru.solsatro.ui.features.successful_replenishment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.talvovel.TalvoVelFragmentArgs
import app.talvovel.TalvoVelReducer
import app.talvovel.TalvoVelStore
import app.ui.util.AppUtils
import datasource.ServiceStatusLocalDatasource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solsatro.data.local.repositories.ServiceStatusLocalRepository
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelMiddleware
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState
import state.ReplenishmentStateHolder

/** The success screen's view model: the open order is cleared, the text shown and every step done but the last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalvoVelVMTest {
    @Test
    fun successClearsTheOpenOrderAndShowsTheStepsDone() {
        val context = RuntimeEnvironment.getApplication()
        AppUtils.saveOpenOrder(context, "{}")
        // Dispatchers.Unconfined starts the repository's coroutines on the calling thread and runs
        // them up to their first suspension.
        val repository = ServiceStatusLocalRepository(ServiceStatusLocalDatasource(), CoroutineScope(Dispatchers.Unconfined))
        val vm = TalvoVelVM(TalvoVelStore(TalvoVelMiddleware(repository, AppUtils, context), TalvoVelState(), TalvoVelReducer()))
        vm.initArgs(TalvoVelFragmentArgs.fromBundle(Bundle().apply { putParcelable("replenishmentArgs", TalvoVelArgs("Карта пополнена на 50 ₽")) }))
        // Runs everything queued on the main looper, so work the view model posted has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Mode 0 is MODE_PRIVATE; the order saved above must be gone from the open_order file.
        assertNull(context.getSharedPreferences("open_order", 0).getString("open_order", null))
        val state = vm.uiState.value!!
        assertEquals("Карта пополнена на 50 ₽", state.ui.replenishmentAmount)
        // With a one-element list, dropLast(1) is empty and all{} is true, so for such a list only
        // the next check constrains it.
        assertTrue(state.replStateList.dropLast(1).all { it is ReplenishmentStateHolder.Previous })
        assertTrue(state.replStateList.last() is ReplenishmentStateHolder.Current)
    }
}
