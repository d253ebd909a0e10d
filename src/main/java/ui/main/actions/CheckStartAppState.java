/*
 * Main action pairing a start-up state value with a first-run flag; both must match for two
 * actions to be equal.
 */
package ui.main.actions;

import ru.solsatro.ui.features.main.domain.StartAppState;

public final class CheckStartAppState implements MainAction {

    public final StartAppState startAppState;
    public final boolean isAppFirstRun;

    /**
     * Neither argument is validated.
     */
    public CheckStartAppState(StartAppState startAppState, boolean isAppFirstRun) {
        this.startAppState = startAppState;
        this.isAppFirstRun = isAppFirstRun;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckStartAppState)) return false;

        final CheckStartAppState that = (CheckStartAppState) other;

        // The start-up state is compared by reference, not through equals.
        if (startAppState != that.startAppState) return false;
        if (isAppFirstRun != that.isAppFirstRun) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = startAppState.hashCode();
        // Example: a state hash of 4 on a first run gives 31*4 + 1 = 125; hashing requires
        // startAppState to be non-null.
        result = 31 * result + (isAppFirstRun ? 1 : 0);
        return result;
    }

    @Override
    public String toString(){
        return "CheckStartAppState(startAppState=" + startAppState
                + ", isAppFirstRun=" + isAppFirstRun + ')';
    }

}
