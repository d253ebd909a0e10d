/*
 * Models navigation commands as subclasses of one abstract type. ToDismiss and ToCancel are
 * stateless singletons. ToEmailConfirm and ToValviLio carry screen arguments and compare by them.
 */
package app.nav;

import app.ui.util.AppUtils;

import ru.solsatro.ui.entities.args.ConfirmCodeArgs;
import ru.solsatro.ui.entities.args.ValviLioArgs;

public abstract class NavAction {

    /**
     * This class does not override equals, so instances compare by identity; compare against
     * INSTANCE and avoid creating new objects.
     */
    public static final class ToDismiss extends NavAction {
        public static final ToDismiss INSTANCE = new ToDismiss();
    }

    public static final class ToCancel extends NavAction {
        public static final ToCancel INSTANCE = new ToCancel();
    }

    public static final class ToEmailConfirm extends NavAction {
        public final ConfirmCodeArgs confirmArgs;

        public ToEmailConfirm(ConfirmCodeArgs confirmArgs) {
            this.confirmArgs = confirmArgs;
        }

        @Override
        public final String toString() {
            return "ToEmailConfirm(confirmArgs=" + confirmArgs + ')';
        }

        @Override
        public final int hashCode() {
            // Needs a non-null confirmArgs, although equals lets null through AppUtils.areEqual.
            return confirmArgs.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // The class is final, so instanceof admits only ToEmailConfirm.
            if (!(other instanceof ToEmailConfirm)) return false;
            ToEmailConfirm otherItem = (ToEmailConfirm) other;

            if (!AppUtils.areEqual(confirmArgs, otherItem.confirmArgs)) return false;

            return true;
        }
    }

    public static final class ToValviLio extends NavAction {
        public final ValviLioArgs valviLioArgs;

        public ToValviLio(ValviLioArgs valviLioArgs) {
            this.valviLioArgs = valviLioArgs;
        }

        @Override
        public final String toString() {
            return "ToValviLio(valviLioArgs=" + valviLioArgs + ')';
        }

        /**
         * A null valviLioArgs makes this throw, although equals accepts null. Keep the args
         * non-null when hashing.
         */
        @Override
        public final int hashCode() {
            return valviLioArgs.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // Two ToValviLio are equal when their args are equal by AppUtils.areEqual, the same
            // rule ToEmailConfirm uses.
            if (!(other instanceof ToValviLio)) return false;
            ToValviLio otherItem = (ToValviLio) other;

            if (!AppUtils.areEqual(valviLioArgs, otherItem.valviLioArgs)) return false;

            return true;
        }
    }
}
