/*
 * Component contract that runs member injection; HiltWelcomeFragment calls it once on first
 * attach.
 */
package app.welcome.ui;

public interface Injector {
    void inject();
}
