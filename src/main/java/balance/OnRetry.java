/*
 * Stateless balance action; equality is by identity, so reuse INSTANCE.
 */
package balance;

public final class OnRetry implements BalanceAction {

    public static final OnRetry INSTANCE = new OnRetry();
}
