/*
 * Main action carrying a toast message string, which must be non-null; equality is by string
 * content.
 */
package ui.main.actions;

import java.util.Objects;

public final class SetToastMessage implements MainAction {

    public final String toastMsg;

    public SetToastMessage(String toastMsg) {
        // Rejecting null makes the unguarded toastMsg.hashCode() call below valid; an empty
        // message is still accepted.
        Objects.requireNonNull(toastMsg, "toastMsg");
        this.toastMsg = toastMsg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetToastMessage)) return false;

        final SetToastMessage that = (SetToastMessage) other;

        if (!Objects.equals(toastMsg, that.toastMsg)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int result = toastMsg.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "SetToastMessage(toastMsg=" + toastMsg + ')';
    }

}
