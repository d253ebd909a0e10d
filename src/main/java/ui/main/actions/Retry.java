/*
 * Stateless main action; equality is by identity, so dispatch INSTANCE.
 */
package ui.main.actions;

public final class Retry implements MainAction {

    public static final Retry INSTANCE = new Retry();
}
