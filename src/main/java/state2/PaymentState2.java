/*
 * Models payment states as nested subclasses of one abstract base: two singleton states reached
 * through INSTANCE, and three that carry a card or an amount. The data-carrying states override
 * equals, hashCode and toString over all their fields, so equal data yields equal states with
 * equal hashes. The singletons keep Object's identity equality.
 */
package state2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Idle and Processing are data-free singletons; BankCard, SbpPay and EndSumInfo carry values and
 * compare by those values.
 */
public abstract class PaymentState2 {

    public static final class Idle extends PaymentState2 {
        /**
         * There is no equals override, so a separately constructed Idle never equals INSTANCE.
         */
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Processing extends PaymentState2 {
        @NotNull
        public static final Processing INSTANCE = new Processing();
    }

    public static final class BankCard extends PaymentState2 {
        public final int imageRes;
        @NotNull
        public final String cardUID;
        @NotNull
        public final String maskedPan;

        public BankCard(int imageRes, @NotNull String cardUID, @NotNull String maskedPan) {
            super();
            this.imageRes = imageRes;
            this.cardUID = cardUID;
            this.maskedPan = maskedPan;
        }

        @Override
        public final int hashCode() {
            // Folds the three fields with the multiplier 31, so imageRes 2, cardUID "a" (97) and
            // maskedPan "b" (98) give (2*31 + 97)*31 + 98 = 5027.
            int result = imageRes * 31;
            result = (cardUID.hashCode() + result) * 31;
            return maskedPan.hashCode() + result;
        }

        @Override
        public final String toString() {
            // Prints cardUID and maskedPan exactly as stored, so logging the state logs both
            // strings.
            return "BankCard(imageRes=" + imageRes + ", cardUID=" + cardUID + ", maskedPan=" + maskedPan + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BankCard)) {
                return false;
            }
            BankCard other = (BankCard) o;
            // Compares the int first, then the two strings.
            if (imageRes != other.imageRes) {
                return false;
            }
            if (!Objects.equals(cardUID, other.cardUID)) {
                return false;
            }
            return Objects.equals(maskedPan, other.maskedPan);
        }
    }

    public static final class SbpPay extends PaymentState2 {
        @NotNull
        public final String totalAmount;

        public SbpPay(@NotNull String totalAmount) {
            super();
            this.totalAmount = totalAmount;
        }

        @Override
        public final String toString() {
            // The label reads SBPPay, not the class name.
            return "SBPPay(totalAmount=" + totalAmount + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SbpPay)) {
                return false;
            }
            SbpPay other = (SbpPay) o;
            return Objects.equals(totalAmount, other.totalAmount);
        }

        @Override
        public final int hashCode() {
            // The hash is only the amount's hash, which matches equals; an SbpPay and an
            // EndSumInfo with the same amount hash alike but stay unequal, because each equals
            // checks its own type.
            return totalAmount.hashCode();
        }
    }

    public static final class EndSumInfo extends PaymentState2 {
        @NotNull
        public final String totalAmount;

        public EndSumInfo(@NotNull String totalAmount) {
            super();
            this.totalAmount = totalAmount;
        }

        @Override
        public final String toString() {
            // The label reads EndSumInfoCard instead of the class name.
            return "EndSumInfoCard(totalAmount=" + totalAmount + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EndSumInfo)) {
                return false;
            }
            EndSumInfo other = (EndSumInfo) o;
            return Objects.equals(totalAmount, other.totalAmount);
        }

        @Override
        public final int hashCode() {
            return totalAmount.hashCode();
        }
    }
}
