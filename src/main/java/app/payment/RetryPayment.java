/*
 * Stateless payment action exposed as INSTANCE; equality is identity.
 */
package app.payment;

public final class RetryPayment implements PaymentAction {
   public static final RetryPayment INSTANCE = new RetryPayment();
}
