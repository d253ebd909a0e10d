/*
 * Implemented by the payment fragment's generated component; inject runs once per instance on
 * first attach.
 */
package app.payment2;

public interface PaymentInjector {
    void inject();
}
