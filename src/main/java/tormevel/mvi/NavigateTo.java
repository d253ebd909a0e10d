/*
 * Action asking the store to open a dialog; the reducer copies its flag into the state's
 * startDialog with mask 47, keeping every other field.
 */
package tormevel.mvi;

import text.StringBuilders;

public final class NavigateTo implements TormeVelAction
{
    public final boolean startDialog;

        public NavigateTo() {
        super();
        // No constructor takes a flag, so this is always true; every instance therefore equals
        // every other and hashes to 1.
        this.startDialog = true;
    }

        public String toString() {
        return StringBuilders.endBuilder(StringBuilders.newBuilder("NavigateTo(startDialog="), this.startDialog, ')');
    }

        public int hashCode() {
        int isStartDialog = this.startDialog ? 1 : 0;
        if (this.startDialog != false) {
            isStartDialog = 1;
        }
        return isStartDialog;
    }

        public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateTo)) {
            return false;
        }
        NavigateTo navigateTo = (NavigateTo) other;
        if (this.startDialog != navigateTo.startDialog) {
            return false;
        }
        return true;
    }
}
