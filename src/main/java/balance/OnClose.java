/*
 * Stateless balance action; equality is by identity, so reuse INSTANCE.
 */
package balance;

public final class OnClose implements BalanceAction {

    public static final OnClose INSTANCE = new OnClose();
}
