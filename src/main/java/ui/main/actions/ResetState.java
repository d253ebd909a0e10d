/*
 * Stateless main action; equality is by identity, so dispatch INSTANCE.
 */
package ui.main.actions;

public final class ResetState implements MainAction {

    public static final ResetState INSTANCE = new ResetState();

}
