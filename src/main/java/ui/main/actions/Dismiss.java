/*
 * Stateless main action; equality is by identity, so dispatch INSTANCE.
 */
package ui.main.actions;

public final class Dismiss implements MainAction {

    public static final Dismiss INSTANCE = new Dismiss();

}
