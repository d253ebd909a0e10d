/*
 * Action that carries a CardAccessKeys object. toString prints SetCardKeys(cardKeys=...), and
 * hashCode and equals delegate to the keys.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.data.remote.entities.card.CardAccessKeys;

public final class SetCardKeys implements ReplenishmentAction {

    public final CardAccessKeys cardKeys;

    public SetCardKeys(CardAccessKeys cardAccessKeys) {
        super();
        // The keys object is kept by reference, with no null check. hashCode and equals read it on
        // every call rather than caching a value.
        this.cardKeys = cardAccessKeys;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SetCardKeys(cardKeys=").append(this.cardKeys).append(')').toString();
    }

    @Override
    public int hashCode() {
        final CardAccessKeys cardAccessKeys = this.cardKeys;
        return cardAccessKeys.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetCardKeys) {
                final SetCardKeys setCardKeys = (SetCardKeys) object;
                // Two actions match when their keys are equal by the keys' equals, not only when
                // they are the same object.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.cardKeys, setCardKeys.cardKeys)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
