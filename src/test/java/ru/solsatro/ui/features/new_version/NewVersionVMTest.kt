/*
 * Drives the new-version view model. vm() wraps a new store each time it is called, and state is
 * read only after the main looper has been idled. The guide test steps through the hints by
 * tapping, marks the guide complete, and checks that a second view model reads it as already shown
 * through AppUtils. The continue test checks that tapping continue turns on isLoading.
 */
package ru.solsatro.ui.features.new_version

import android.app.Application
import android.os.Looper
import app.newversion.NewVersionReducer
import app.newversion.NewVersionStore
import app.ui.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solsatro.ui.features.new_version.mvi.NewVersionMiddleware
import ru.solsatro.ui.features.new_version.mvi.NewVersionState
import ru.solsatro.utils.guideUtils.GuideCases

/** The new-version screen through its VM and store (NewVersionReducer + NewVersionMiddleware). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewVersionVMTest {
    /**
     * A getter, so each use returns the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun vm() = NewVersionVM(
        NewVersionStore(NewVersionMiddleware(AppUtils, context), NewVersionState(), NewVersionReducer(AppUtils, context))
    )

    private fun NewVersionVM.now(): NewVersionState {
        // Idling the main looper first runs posted work, so state.value reflects the calls made
        // before. The !! fails the test if no state was posted.
        shadowOf(Looper.getMainLooper()).idle()
        return state.value!!
    }

    @Test
    fun guideHintsRunOnceThenAreMarkedShown() {
        val vm = vm()
        vm.checkGuideState()
        assertFalse(vm.now().newVersionGuide)

        vm.startGuide()
        val hints = vm.now().guideUtils.hints
        // param pairs the current hint's index with its text, starting at index 0.
        assertEquals(Pair(0, hints[0]), vm.now().param)
        vm.onTapListener()
        assertEquals(Pair(1, hints[1]), vm.now().param)
        vm.onTapListener()
        vm.onTapListener()
        // Two more taps end at the pair (-1, ""), which the test treats as the guide being over.
        assertEquals(Pair(-1, ""), vm.now().param)

        vm.setCompletedGuide()
        assertTrue(vm.now().newVersionGuide)
        // The completion is saved through AppUtils and not only in state; the next view model
        // depends on that.
        assertTrue(AppUtils.isGuideShown(context, GuideCases.NEW_VERSION_GUIDE))

        // The next visit does not start the guide again
        val next = vm()
        next.checkGuideState()
        // A new view model reads the saved flag, so newVersionGuide is true before any guide step
        // runs.
        assertTrue(next.now().newVersionGuide)
    }

    @Test
    fun continueGoesOnToCardReading() {
        val vm = vm()
        assertFalse(vm.now().isLoading)
        // The view model starts with isLoading false, so the next assert proves the tap turned it
        // on.
        vm.onContinueTap()
        // isLoading is what NewVersionFragment navigates on (new_version_to_read_card_action)
        assertTrue(vm.now().isLoading)
    }
}
