package ui.biometry.di;

import ru.solsatro.ui.features.biometry.ui.BiometryFragment;

/**
 * Injects dependencies into a {@link BiometryFragment}.
 */
public interface BiometryInjector {

    /**
     * Called at most once per fragment instance, because BiometryScreenBase sets its injected flag
     * first.
     */
    void injectFragment(BiometryFragment instance);
}
