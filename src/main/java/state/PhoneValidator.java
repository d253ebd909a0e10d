package state;

/**
 * Handed to WelcomeMiddleware, which keeps it; the phone is checked in the middleware itself.
 */
public final class PhoneValidator {
}
