package app.newversion;

/**
 * Stateless intent, so the shared INSTANCE is the only value needed.
 */
public final class RetryAction implements NewVersionIntent {
    public static final RetryAction INSTANCE = new RetryAction();
}
