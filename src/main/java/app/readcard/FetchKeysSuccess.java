/*
 * Read-card action that wraps CardAccessKeys, with equals, hashCode and toString all keyed on that
 * one field.
 */
package app.readcard;

import ru.solsatro.data.remote.entities.card.CardAccessKeys;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class FetchKeysSuccess implements ReadCardAction {

    public final CardAccessKeys cardKeys;

    public FetchKeysSuccess(CardAccessKeys cardAccessKeys) {
        this.cardKeys = cardAccessKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchKeysSuccess)) {
            return false;
        }
        // Equality delegates to AppUtils.areEqual on cardKeys, while hashCode calls
        // cardKeys.hashCode() directly. The constructor stores its argument without any check, so
        // hashing needs a non-null cardKeys.
        if (!AppUtils.areEqual(this.cardKeys, ((FetchKeysSuccess) obj).cardKeys)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cardKeys.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("FetchKeysSuccess(cardKeys=");
        j.append(this.cardKeys);
        j.append(')');
        return j.toString();
    }
}
