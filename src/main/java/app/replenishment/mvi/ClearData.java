/*
 * Action that carries one non-null ReplenishmentClearCase. Its equals, hashCode and toString all
 * follow that single field, and toString prints it as ClearData(clearCase=...).
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.ui.features.replenishment.domain.ReplenishmentClearCase;

/** Очистить данные пополнения */
public final class ClearData implements ReplenishmentAction {
    public final ReplenishmentClearCase clearCase;

    public ClearData(ReplenishmentClearCase clearCase) {
        super();
        // Construction fails when clearCase is null, so hashCode can call the field without a null
        // guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clearCase, "clearCase");
        this.clearCase = clearCase;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("ClearData(clearCase=").append(this.clearCase).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplenishmentClearCase axis = this.clearCase;
        return axis.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ClearData) {
                final ClearData clearData = (ClearData) object;
                // clearCase is matched by reference, not by equals, so two actions are equal only
                // when they hold the very same case object.
                if (this.clearCase == clearData.clearCase) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
