/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Load implements ReplenishmentAction {

    public static final Load INSTANCE = new Load();

    public Load() {

    }
}
