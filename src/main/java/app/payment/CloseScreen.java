/*
 * Stateless payment action with a shared INSTANCE; without an equals override, two instances are
 * equal only when they are the same object.
 */
package app.payment;

public final class CloseScreen implements PaymentAction {
    public static final CloseScreen INSTANCE = new CloseScreen();
}
