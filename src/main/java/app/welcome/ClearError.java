/*
 * Stateless welcome action with no fields, exposed as one shared instance.
 */
package app.welcome;

public final class ClearError implements WelcomeAction {

    public static final ClearError instance = new ClearError();
}
