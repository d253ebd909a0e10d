/*
 * Stateless main action; equality is by identity, so dispatch INSTANCE.
 */
package ui.main.actions;

public final class Back implements MainAction {

    public static final Back INSTANCE = new Back();

}
