/*
 * Hook that SupportScreenBase calls once on attach to inject itself.
 */
package app.support.navigation;

public interface SupportInjector {
    void injectFragment();
}
