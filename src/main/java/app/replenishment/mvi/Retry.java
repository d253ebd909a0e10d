/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Retry implements ReplenishmentAction {

    public static final Retry INSTANCE = new Retry();

    public Retry() {

    }
}
