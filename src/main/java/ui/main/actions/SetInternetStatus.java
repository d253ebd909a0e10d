/*
 * Main action holding one connectivity flag; two actions are equal when their flags match, and the
 * hash is 1 for true and 0 for false.
 */
package ui.main.actions;

public final class SetInternetStatus implements MainAction {

    public final boolean isInternetEnable;

    public SetInternetStatus(boolean isInternetEnable) {
        this.isInternetEnable = isInternetEnable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetInternetStatus)) return false;

        final SetInternetStatus that = (SetInternetStatus) other;

        // Only two distinct values exist, so any two actions with the same flag are
        // interchangeable.
        if (isInternetEnable != that.isInternetEnable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return isInternetEnable ? 1 : 0;
    }

    @Override
    public String toString(){
        return "SetInternetStatus(isInternetEnable=" + isInternetEnable + ')';
    }

}
