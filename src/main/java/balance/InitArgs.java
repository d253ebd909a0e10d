/*
 * Balance action carrying optional card arguments and a required title; equality compares both
 * fields null-tolerantly, and hashing maps a missing cardArgs to 0.
 */
package balance;

import java.util.Objects;

import ru.solsatro.ui.entities.args.CardArgs;

/**
 * Unlike FetchUserInfo, cardArgs may be null here; only galvaRenTitle is required.
 */
public final class InitArgs implements BalanceAction {
    public final CardArgs cardArgs;
    public final String galvaRenTitle;

    public InitArgs(CardArgs cardArgs, String galvaRenTitle) {
        Objects.requireNonNull(galvaRenTitle, "galvaRenTitle");
        this.cardArgs = cardArgs;
        this.galvaRenTitle = galvaRenTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitArgs)) return false;

        final InitArgs that = (InitArgs) other;

        // Objects.equals treats two null cardArgs as equal, so two InitArgs with no card arguments
        // and the same title are equal.
        if (!Objects.equals(cardArgs, that.cardArgs)) return false;
        if (!Objects.equals(galvaRenTitle, that.galvaRenTitle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with cardArgs null and a title hashing to 7, the result is 31*0 + 7 = 7, so the
        // title alone decides the hash.
        int result = cardArgs != null ? cardArgs.hashCode() : 0;
        result = 31 * result + galvaRenTitle.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "InitArgs(cardArgs=" + cardArgs + ", galvaRenTitle=" + galvaRenTitle + ')';
    }
}
