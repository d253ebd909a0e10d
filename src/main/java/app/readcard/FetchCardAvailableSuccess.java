/*
 * Read-card action that pairs a CardArgs with a boolean cardAvailable flag; equality, hashing and
 * printing cover both fields.
 */
package app.readcard;

import ru.solsatro.ui.entities.args.CardArgs;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class FetchCardAvailableSuccess implements ReadCardAction {

    public final CardArgs cardArgs;

    public final boolean cardAvailable;

    public FetchCardAvailableSuccess(CardArgs cardArgs, boolean cardAvailable) {
        this.cardArgs = cardArgs;
        this.cardAvailable = cardAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchCardAvailableSuccess)) {
            return false;
        }
        FetchCardAvailableSuccess fetchCardAvailableSuccess = (FetchCardAvailableSuccess) obj;
        // Both fields must match: cardArgs through AppUtils.areEqual, and cardAvailable by plain
        // boolean comparison.
        if (!AppUtils.areEqual(this.cardArgs, fetchCardAvailableSuccess.cardArgs)) {
            return false;
        }
        if (this.cardAvailable == fetchCardAvailableSuccess.cardAvailable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as cardArgs.hashCode() * 31 plus 1 for true or 0 for false. For
        // example, a cardArgs hash of 5 with cardAvailable true gives 5 * 31 + 1 = 156, and the
        // product wraps on int overflow.
        int hashCode = this.cardArgs.hashCode() * 31;
        boolean available = this.cardAvailable;
        if (available) {
            available = true;
        }
        return hashCode + (available ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("FetchCardAvailableSuccess(cardArgs=");
        j.append(this.cardArgs);
        j.append(", cardAvailable=");
        j.append(this.cardAvailable);
        j.append(')');
        return j.toString();
    }
}
