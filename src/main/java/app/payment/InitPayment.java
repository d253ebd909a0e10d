/*
 * Payment action that carries optional PaymentArgs and a list of replenishment state holders, with
 * value-style equals, hashCode and toString over both fields.
 */
package app.payment;

import java.util.List;

import app.ui.util.AppUtils;
import text.StringBuilders;
import state.ReplenishmentStateHolder;
import replenishment.ReplenishmentState2;
import ru.solsatro.ui.entities.args.PaymentArgs;

public final class InitPayment implements PaymentAction {
   public final PaymentArgs paymentArgs;
   public final List<ReplenishmentStateHolder<ReplenishmentState2>> replenishmentStates;

   @Override
   public final String toString() {
      // The text uses the label InitArgs and the name replenishmentStateList, not the field names.
      return StringBuilders.endBuilder(StringBuilders.builderOf("InitArgs(paymentArgs=").append(this.paymentArgs)
            .append(", replenishmentStateList="), this.replenishmentStates, ')');
   }

   @SuppressWarnings("unchecked")
   public InitPayment(PaymentArgs paymentArgs, List<? extends ReplenishmentStateHolder<ReplenishmentState2>> replenishmentStateList) {
      super();
      AppUtils.checkParameterNotNull(replenishmentStateList, "replenishmentStateList");
      this.paymentArgs = paymentArgs;
      // The double cast only relabels the generic type and keeps the same list object, so changes
      // its owner makes later show up here and in equals and hashCode.
      this.replenishmentStates = (List<ReplenishmentStateHolder<ReplenishmentState2>>) (List) replenishmentStateList;
   }

   @Override
   public final int hashCode() {
      PaymentArgs args = this.paymentArgs;
      int argsHash;
      if (args != null) {
         argsHash = args.hashCode();
      } else {
         argsHash = 0;
      }

      // Example: an args hash of 7 and a list hash of 100 give 7*31+100 = 317; with null args the
      // result is just 100.
      return argsHash * 31 + this.replenishmentStates.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // The same object skips both checks and falls through to return true.
      if (this != other) {
         if (other instanceof InitPayment) {
            InitPayment that = (InitPayment)other;
            if (!AppUtils.areEqual(this.paymentArgs, that.paymentArgs)) {
               return false;
            }

            if (!AppUtils.areEqual(this.replenishmentStates, that.replenishmentStates)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
