/*
 * Action with no data; identity equality means callers should reuse the shared INSTANCE.
 */
package app.biometry;

public final class RetryAction implements BiometryAction {
    public static final RetryAction INSTANCE = new RetryAction();
}
