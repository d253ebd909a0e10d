/*
 * Balance action bundling card arguments with a title string; the constructor rejects null for
 * both, which lets hashCode call their hashCode methods directly without null checks.
 */
package balance;

import java.util.Objects;

import ru.solsatro.ui.entities.args.CardArgs;

public final class FetchUserInfo implements BalanceAction {
    public final CardArgs cardArgs;
    public final String galvaRenTitle;

    public FetchUserInfo(CardArgs cardArgs, String galvaRenTitle) {
        // Fails fast with a NullPointerException naming the parameter, before any field is
        // assigned.
        Objects.requireNonNull(cardArgs, "cardArgs");
        Objects.requireNonNull(galvaRenTitle, "galvaRenTitle");
        this.cardArgs = cardArgs;
        this.galvaRenTitle = galvaRenTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchUserInfo)) return false;

        final FetchUserInfo that = (FetchUserInfo) other;

        if (!Objects.equals(cardArgs, that.cardArgs)) return false;
        if (!Objects.equals(galvaRenTitle, that.galvaRenTitle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = cardArgs.hashCode();
        // Standard 31-multiplier combination: with a cardArgs hash of 2 and a title hash of 5, the
        // result is 31*2 + 5 = 67.
        result = 31 * result + galvaRenTitle.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "FetchUserInfo(cardArgs=" + cardArgs + ", galvaRenTitle=" + galvaRenTitle + ')';
    }
}
