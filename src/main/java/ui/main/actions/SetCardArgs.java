/*
 * Main action carrying required card arguments; equality and hashing delegate entirely to the
 * CardArgs value.
 */
package ui.main.actions;

import java.util.Objects;

import ru.solsatro.ui.entities.args.CardArgs;

public final class SetCardArgs implements MainAction {

    public final CardArgs cardArgs;

    public SetCardArgs(CardArgs cardArgs) {
        // Null is rejected up front, so hashCode can call cardArgs.hashCode() without a guard.
        Objects.requireNonNull(cardArgs, "cardArgs");
        this.cardArgs = cardArgs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetCardArgs)) return false;

        final SetCardArgs that = (SetCardArgs) other;

        // Uses CardArgs.equals rather than identity.
        if (!Objects.equals(cardArgs, that.cardArgs)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return cardArgs.hashCode();
    }

    @Override
    public String toString(){
        return "SetCardArgs(cardArgs=" + cardArgs + ')';
    }

}
