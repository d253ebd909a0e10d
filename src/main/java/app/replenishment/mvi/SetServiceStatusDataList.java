/*
 * Action that carries a non-null list of ReplenishmentStateHolder<ReplenishmentState2> entries.
 * Equality and hashCode follow the list's own equals and hashCode.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import java.util.List;
import replenishment.ReplenishmentState2;
import state.ReplenishmentStateHolder;

public final class SetServiceStatusDataList implements ReplenishmentAction {

    public final List<ReplenishmentStateHolder<ReplenishmentState2>> serviceStatusDataList;

    public SetServiceStatusDataList(List<? extends ReplenishmentStateHolder<ReplenishmentState2>> list) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "serviceStatusDataList");
        // The double cast through raw List turns the List<? extends ...> argument into the field's
        // exact type without copying it. The list stays shared with the caller, so later changes
        // to that list also change this action's equality and hash.
        this.serviceStatusDataList = (List<ReplenishmentStateHolder<ReplenishmentState2>>) (List) list;
    }

    @Override
    public String toString() {
        return StringBuilders.endBuilder(StringBuilders.builderOf("SetServiceStatusDataList(serviceStatusDataList="), this.serviceStatusDataList, ')');
    }

    @Override
    public int hashCode() {
        final List<ReplenishmentStateHolder<ReplenishmentState2>> list = this.serviceStatusDataList;
        // A List hash depends on both the elements and their order, so the same holders in a
        // different order give a different hash and unequal actions.
        return list.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetServiceStatusDataList) {
                final SetServiceStatusDataList setServiceStatusDataList = (SetServiceStatusDataList) object;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.serviceStatusDataList, setServiceStatusDataList.serviceStatusDataList)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
