/*
 * Stateless payment action available as INSTANCE; it keeps Object's equals.
 */
package app.payment;

public final class ResetGuide implements PaymentAction {
   public static final ResetGuide INSTANCE = new ResetGuide();
}
