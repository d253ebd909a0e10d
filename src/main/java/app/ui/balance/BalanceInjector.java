/*
 * HiltBaseFragment casts its generated component to this and calls inject.
 */
package app.ui.balance;

public interface BalanceInjector {
    void inject();
}
