/*
 * Stateless balance action; equality is by identity, so reuse INSTANCE.
 */
package balance;

public final class OnBackPress implements BalanceAction {

    public static final OnBackPress INSTANCE = new OnBackPress();

}
