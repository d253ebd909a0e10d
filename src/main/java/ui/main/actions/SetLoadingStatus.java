/*
 * Main action holding one loading flag; two actions are equal when their flags match.
 */
package ui.main.actions;

public final class SetLoadingStatus implements MainAction {

    public final boolean isLoadStatus;

    /**
     * Any boolean is accepted without validation.
     */
    public SetLoadingStatus(boolean isLoadStatus) {
        this.isLoadStatus = isLoadStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetLoadingStatus)) return false;

        final SetLoadingStatus that = (SetLoadingStatus) other;

        if (isLoadStatus != that.isLoadStatus) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // There are two possible hashes, 1 when loading is true and 0 otherwise, consistent with
        // equals comparing only this flag.
        return isLoadStatus ? 1 : 0;
    }

    @Override
    public String toString(){
        return "SetLoadingStatus(isLoadStatus=" + isLoadStatus + ')';
    }

}
