/*
 * Stateless payment action shared through INSTANCE; identity equality applies.
 */
package app.payment;

public final class RefreshState implements PaymentAction {
   public static final RefreshState INSTANCE = new RefreshState();
}
