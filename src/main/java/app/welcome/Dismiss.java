/*
 * Stateless welcome action with no fields, exposed as one shared instance.
 */
package app.welcome;

public final class Dismiss implements WelcomeAction {

    public static final Dismiss instance = new Dismiss();
}
