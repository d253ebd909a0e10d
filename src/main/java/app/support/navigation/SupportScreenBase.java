package app.support.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.util.CommonUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.support.ui.SupportFragment;

/**
 * Base for the support screen's Hilt setup. It wraps the context, builds the component lazily and
 * injects only once.
 */
public abstract class SupportScreenBase extends Screen implements GeneratedComponentManager<Object> {
    /**
     * Эта переменная в блоке synchronized, так как для чтения необходимо,
     * чтоб прочитанные данные были синхронизированы в разных ядрах, чтоб данные не потерялись.
     * Такой способ можно назвать "Блокировка с двойной проверкой"
     * Для того, чтоб в многопоточном приложении избежать повторной инициализации переменной
     *
     * volatile поле, содержащее FragmentComponentManager. Должно быть volatile, так как оно
     * создаётся с помощью double-check lock. Поле первой проверки не является synchronized,
     * его необходимо сделать volatile, чтоб гарантировать безопасную публикацию объекта.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Это поле предназначено только для использования в методе {@link #generatedComponent()} для инициализации
     * поля componentManager. Не используйте это поле напрямую, вместо этого используйте componentManager.
     */
    public final Object componentLock = new Object();


    /**
     * Обёртка контекста фрагмента.
     * null если еще не инициализировалось.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /** Если true, {@link #u()} возвращает обёртку контекста даже без базового контекста. */
    public boolean contextCreated;
    public boolean injected = false;

    public final void inject() {
        if (componentContext == null) {
            // The base context is wrapped only once. The wrapper ties the context to this fragment
            // for Hilt lookups.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextToCheck = componentContext;
        // The wrapper is bound to the first activity. Attaching again to a different activity
        // fails this check instead of reusing the old wrapper.
        CommonUtils.check(
                contextToCheck == null || FragmentComponentManager.findActivity(contextToCheck) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        inject();
        // Both N and O reach this point. The injected flag makes injection run only on the first
        // call.
        if (injected) return;
        injected = true;
        final SupportInjector injector = (SupportInjector) this.generatedComponent();
        // проверка типа фрагмента перед внедрением
        final SupportFragment fragment = (SupportFragment) this;
        injector.injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null while no base context exists, unless contextCreated was set when the
        // wrapper was made.
        if (super.getContext() == null && ! contextCreated) return null;
        inject();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // componentLock guards only this creation. The volatile field lets later calls skip
            // the lock entirely.
            synchronized (componentLock) {
                if (componentManager == null) {
                    // volatile чтение, второй `componentManager == null` проверка с блоком
                    // synchronized
                    // гарантирует, что только один поток может писать его componentManager,
                    // таким образом, чего мы требуем.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (injected) return;
        injected = true;
        final SupportInjector injector = (SupportInjector) this.generatedComponent();
        // проверка типа фрагмента перед внедрением
        final SupportFragment fragment = (SupportFragment) this;
        injector.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto the wrapper, so views inflated here also resolve through the
        // fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
