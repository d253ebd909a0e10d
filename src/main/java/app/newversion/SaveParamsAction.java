/*
 * New-version intent that carries an Integer and String pair, with value equality: two instances
 * are equal when their pairs are equal, and the hash comes from the pair as well.
 */
package app.newversion;

import app.ui.util.AppUtils;

import kotlin.Pair;

public final class SaveParamsAction implements NewVersionIntent {
    /**
     * Only state of the action; hashCode, equals and toString read nothing else.
     */
    public final Pair<Integer, String> params;

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveParamsAction)) {
            return false;
        }
        SaveParamsAction saveParamsAction = (SaveParamsAction) obj;
        return AppUtils.areEqual(this.params, saveParamsAction.params);
    }

    public final String toString() {
        return "SaveParams(params=" + this.params + ')';
    }

    public SaveParamsAction(Pair<Integer, String> pair) {
        this.params = pair;
    }
}
