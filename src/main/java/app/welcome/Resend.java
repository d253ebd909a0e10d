/*
 * Stateless welcome action with no fields, exposed as one shared instance.
 */
package app.welcome;

public final class Resend implements WelcomeAction {

    public static final Resend instance = new Resend();
}
