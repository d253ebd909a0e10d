/*
 * A payment action with no fields; INSTANCE is one shared, ready-made object of it.
 */
package app.payment;

public final class LockGuide implements PaymentAction {
    public static final LockGuide INSTANCE = new LockGuide();
}
