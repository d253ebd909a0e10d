/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Start implements ReplenishmentAction {

    public static final Start INSTANCE = new Start();

    public Start() {
        super();
    }
}
