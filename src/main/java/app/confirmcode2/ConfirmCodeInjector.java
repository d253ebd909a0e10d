/*
 * Implemented by the generated component; its inject runs once, on first attach.
 */
package app.confirmcode2;

public interface ConfirmCodeInjector {
    void inject();
}
