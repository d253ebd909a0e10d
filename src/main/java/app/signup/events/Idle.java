/*
 * Stateless sign-up event exposed as one shared, data-free instance.
 */
package app.signup.events;

public final class Idle implements SignUpEvent {

    public static final Idle INSTANCE = new Idle();
}
