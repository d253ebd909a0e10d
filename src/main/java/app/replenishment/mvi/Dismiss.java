/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Dismiss implements ReplenishmentAction {

    public static final Dismiss INSTANCE = new Dismiss();

    public Dismiss() {

    }
}
