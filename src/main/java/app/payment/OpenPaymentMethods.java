/*
 * Stateless payment action reached through INSTANCE; it keeps identity equality.
 */
package app.payment;

public final class OpenPaymentMethods implements PaymentAction {
   public static final OpenPaymentMethods INSTANCE = new OpenPaymentMethods();
}
