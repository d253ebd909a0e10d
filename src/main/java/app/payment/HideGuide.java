/*
 * Stateless payment action shared through INSTANCE; equality stays identity-based.
 */
package app.payment;

public final class HideGuide implements PaymentAction {
   public static final HideGuide INSTANCE = new HideGuide();
}
