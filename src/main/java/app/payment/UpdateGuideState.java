/*
 * Payment action that pairs a GuideCases value with a boolean payment-guide flag; equals, hashCode
 * and toString cover both.
 */
package app.payment;

import text.StringBuilders;
import ru.solsatro.utils.guideUtils.GuideCases;

public final class UpdateGuideState implements PaymentAction {
   public final GuideCases guideCases;
   public final boolean statePaymentGuide;

   @Override
   public final String toString() {
      return StringBuilders.endBuilder(StringBuilders.builderOf("UpdateGuideState(guideCases=").append(this.guideCases)
            .append(", statePaymentGuide="), this.statePaymentGuide, ')');
   }

   public UpdateGuideState(GuideCases guideCases, boolean statePaymentGuide) {
      super();
      // No null check is made here; a null guideCases passes equals but makes hashCode throw
      // NullPointerException.
      this.guideCases = guideCases;
      this.statePaymentGuide = statePaymentGuide;
   }

   @Override
   public final int hashCode() {
      // Example: a guideCases hash of 10 gives 310 when the flag is false and 311 when it is true.
      int result = this.guideCases.hashCode() * 31;
      int flag = this.statePaymentGuide ? 1 : 0;
      return result + flag;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateGuideState) {
            UpdateGuideState that = (UpdateGuideState)other;
            // Compared by reference with ==, so distinct but equal GuideCases objects differ.
            if (this.guideCases != that.guideCases) {
               return false;
            }

            if (this.statePaymentGuide != that.statePaymentGuide) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
