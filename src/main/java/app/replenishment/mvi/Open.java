/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Open implements ReplenishmentAction {

    public static final Open INSTANCE = new Open();

    public Open() {
        super();
    }
}
