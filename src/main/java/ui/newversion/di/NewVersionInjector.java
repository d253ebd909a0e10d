package ui.newversion.di;

/**
 * Injection entry point for the new version screen.
 */
public interface NewVersionInjector {

    /**
     * Takes no fragment argument, unlike BiometryInjector.injectFragment.
     */
    void injectFragment();
}
