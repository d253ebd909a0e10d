/*
 * Action that carries a kotlin Pair of an Integer and a String. Equality, hashCode and toString
 * delegate to the pair, so both of its components take part.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import kotlin.Pair;

public final class SaveParams implements ReplenishmentAction {

    public final Pair<Integer, String> params;

    public SaveParams(Pair<Integer, String> pair) {
        super();
        // The pair is stored by reference, not copied, so its components are the caller's objects.
        this.params = pair;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SaveParams(params=").append(this.params).append(')').toString();
    }

    @Override
    public int hashCode() {
        final Pair<Integer, String> pair = this.params;
        return pair.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SaveParams) {
                final SaveParams saveParams = (SaveParams) object;
                // Kotlin Pair equality compares first and second in turn, so (1, "a") and (1, "b")
                // give unequal actions.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.params, saveParams.params)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
