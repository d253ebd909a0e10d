package rentevia.mvi;

public final class RefreshTap implements GalvaRenEditAction {

    /**
     * Keeps no state and does not override equals; reuse this shared instance.
     */
    public static final RefreshTap instance = new RefreshTap();
}
