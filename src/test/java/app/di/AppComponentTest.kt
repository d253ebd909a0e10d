/*
 * Walks the dependency-injection chain from the running application down to the view-model
 * component, checking each step yields what the next one needs. The application's entry point
 * builds the retained component. That object is cast to SingletonImpl and then used as the
 * activity builder. The activity component in turn builds the fragment component and the
 * view-model component. The resulting map of view-model providers is compared with the key set the
 * activity component reports, and every provider is invoked once.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.solsatro.utils.ProstorApp

/**
 * The manifest's Application (ProstorApp) holds the hand-written Hilt components: the chain the
 * library walks from the application to an activity and a fragment, and the view-model component
 * that builds all twenty view models.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun theChainFromTheApplicationBuildsEveryHiltViewModel() {
        val app = RuntimeEnvironment.getApplication()
        // EntryPoints.get below looks the components up through this application, so the test must
        // run under the manifest's application and not a plain Application.
        assertTrue(app is ProstorApp)
        val retained = EntryPoints.get(app, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java)
            .retainedComponentBuilder().build() as SingletonImpl
        assertNotNull(retained.getActivityRetainedLifecycle())
        // One component object serves as several entry points, so each stage is reached by casting
        // it. A cast fails with ClassCastException if the component stops implementing that entry
        // point.
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(Activity()).build()
        assertNotNull((activity as DefaultViewModelFactories.ActivityEntryPoint).hiltInternalFactoryFactory)
        val fragment = (activity as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
            .fragmentComponentBuilder().fragment(Fragment()).build()
        assertNotNull((fragment as DefaultViewModelFactories.FragmentEntryPoint).hiltInternalFactoryFactory)

        val creator = activity as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        val vms = (creator.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build()
            as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap
        // Twenty is the number of view models the component is expected to provide, so adding or
        // removing one means changing this count.
        assertEquals(20, vms.size)
        assertEquals(creator.viewModelKeys, vms.keys)
        // Each key is a class name, and its provider must build exactly that class. A provider
        // wired to the wrong view model therefore fails here, and calling get also builds each
        // view model's dependencies.
        vms.forEach { (name, provider) -> assertEquals(name, provider.get().javaClass.name) }
    }
}
