/*
 * Read-card action that carries a CardData, with equals, hashCode and toString derived from that
 * single field.
 */
package app.readcard;

import card.CardData;
import text.StringBuilders;
import app.ui.util.AppUtils;

public final class FetchCardAvailable implements ReadCardAction {

    public final CardData cardArgs;

    public FetchCardAvailable(CardData cardData) {
        AppUtils.checkParameterNotNull(cardData, "cardArgs");
        this.cardArgs = cardData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchCardAvailable)) {
            return false;
        }
        // Equality rests on cardArgs alone through AppUtils.areEqual, and hashCode returns
        // cardArgs.hashCode(), so two actions with equal card data hash alike.
        if (!AppUtils.areEqual(this.cardArgs, ((FetchCardAvailable) obj).cardArgs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cardArgs.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("FetchCardAvailable(cardArgs=");
        j.append(this.cardArgs);
        j.append(')');
        return j.toString();
    }
}
