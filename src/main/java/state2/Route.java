/*
 * Navigation targets: Main as a data-free singleton, and ToPayment carrying PaymentArgs and
 * compared by that value.
 */
package state2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import ru.solsatro.ui.entities.args.PaymentArgs;

public abstract class Route {

    public static final class Main extends Route {
        @NotNull
        public static final Main INSTANCE = new Main();
    }

    public static final class ToPayment extends Route {
        @NotNull
        public final PaymentArgs paymentArgs;

        public ToPayment(PaymentArgs paymentArgs) {
            super();
            this.paymentArgs = paymentArgs;
        }

        @Override
        public final String toString() {
            return "ToPayment(paymentArgs=" + paymentArgs + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToPayment)) {
                return false;
            }
            ToPayment other = (ToPayment) o;
            return Objects.equals(paymentArgs, other.paymentArgs);
        }

        @Override
        public final int hashCode() {
            return paymentArgs.hashCode();
        }
    }
}
