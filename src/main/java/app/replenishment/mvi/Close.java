/*
 * Parameterless replenishment action with shared INSTANCE; equality is by object identity.
 */
package app.replenishment.mvi;

public final class Close implements ReplenishmentAction {

    public static final Close INSTANCE = new Close();

    public Close() {
        super();
    }
}
